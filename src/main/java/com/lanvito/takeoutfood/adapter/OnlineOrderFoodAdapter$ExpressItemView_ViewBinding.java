/*
 * Connects the four view fields of an OnlineOrderFoodAdapter.ExpressItemView to a row's views, and
 * releases them again. The constructor looks up each view by id inside source and casts it to the
 * field's type. unbind may run once: it drops the target and nulls the fields, so the holder no
 * longer references the views.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;

public class OnlineOrderFoodAdapter$ExpressItemView_ViewBinding implements Unbinder {
  private OnlineOrderFoodAdapter.ExpressItemView target;

  @UiThread
  public OnlineOrderFoodAdapter$ExpressItemView_ViewBinding(
      OnlineOrderFoodAdapter.ExpressItemView target, View source) {
    this.target = target;

    target.delTag = Utils.findRequiredViewAsType(source, R.id.delTag, "field 'delTag'", TextView.class);
    target.delInfo = Utils.findRequiredViewAsType(source, R.id.delInfo, "field 'delInfo'", TextView.class);
    target.showDelInfo = Utils.findRequiredViewAsType(source, R.id.show_del_info, "field 'showDelInfo'", LinearLayout.class);
    target.rlFoodlist = Utils.findRequiredViewAsType(source, R.id.rlFoodlist, "field 'rlFoodlist'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineOrderFoodAdapter.ExpressItemView target = this.target;
    // A second unbind finds target already null and throws here, because the first call cleared it
    // just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.delTag = null;
    target.delInfo = null;
    target.showDelInfo = null;
    target.rlFoodlist = null;
  }
}
