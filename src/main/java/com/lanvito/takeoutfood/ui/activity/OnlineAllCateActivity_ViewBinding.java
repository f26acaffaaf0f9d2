/*
 * Finds five views of an activity's layout and stores them in the activity's fields, then clears
 * those fields again on unbind, so each instance binds one target and can be unbound only once.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.widget.linkageRl.MyLinkageRecyclerView;

public class OnlineAllCateActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the bindings as cleared.
   */
  private OnlineAllCateActivity target;

  @UiThread
  public OnlineAllCateActivity_ViewBinding(OnlineAllCateActivity target, View source) {
    this.target = target;

    // Each lookup searches source by id and fails, naming the quoted field, if the view is absent
    // or of another type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.cpSearchBox = Utils.findRequiredViewAsType(source, R.id.cpSearchBox, "field 'cpSearchBox'", TextView.class);
    target.cpClearAll = Utils.findRequiredViewAsType(source, R.id.cpClearAll, "field 'cpClearAll'", ImageView.class);
    target.linkage = Utils.findRequiredViewAsType(source, R.id.linkage, "field 'linkage'", MyLinkageRecyclerView.class);
    target.SearchView = Utils.findRequiredViewAsType(source, R.id.SearchView, "field 'SearchView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineAllCateActivity target = this.target;
    // A second unbind call throws here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this binding stops referencing the activity.
    this.target = null;

    target.ivBack = null;
    target.cpSearchBox = null;
    target.cpClearAll = null;
    target.linkage = null;
    target.SearchView = null;
  }
}
