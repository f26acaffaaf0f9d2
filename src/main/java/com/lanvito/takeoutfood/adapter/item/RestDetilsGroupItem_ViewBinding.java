/*
 * ButterKnife binding that looks up the three required views in the row and stores them in the
 * RestDetilsGroupItem fields. unbind clears them and may be called only once.
 */
package com.lanvito.takeoutfood.adapter.item;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;

public class RestDetilsGroupItem_ViewBinding implements Unbinder {
  private RestDetilsGroupItem target;

  @UiThread
  public RestDetilsGroupItem_ViewBinding(RestDetilsGroupItem target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and names the field in
    // the message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.mRlSub = Utils.findRequiredViewAsType(source, R.id.rl_sub, "field 'mRlSub'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RestDetilsGroupItem target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvDesc = null;
    target.mRlSub = null;
  }
}
