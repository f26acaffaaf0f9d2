/*
 * Connects an OrderListItemView row holder to its layout. The constructor finds the order-time,
 * restaurant-name, status, countdown and show-code text views by id inside the row view and
 * assigns them. unbind nulls all five fields and releases the holder.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;

public class PackageOrderListAdapter$OrderListItemView_ViewBinding implements Unbinder {
  private PackageOrderListAdapter.OrderListItemView target;

  @UiThread
  public PackageOrderListAdapter$OrderListItemView_ViewBinding(
      PackageOrderListAdapter.OrderListItemView target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view is not a TextView, naming the field in
    // the message.
    target.tvOrderData = Utils.findRequiredViewAsType(source, R.id.tv_order_data, "field \'tvOrderData\'", TextView.class);
    target.tvResName = Utils.findRequiredViewAsType(source, R.id.tv_res_name, "field \'tvResName\'", TextView.class);
    target.orderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field \'orderStatus\'", TextView.class);
    target.mTvCountDownTimer = Utils.findRequiredViewAsType(source, R.id.tv_count_down_timer, "field \'mTvCountDownTimer\'", TextView.class);
    target.mShowCode = Utils.findRequiredViewAsType(source, R.id.tv_show_code, "field \'mShowCode\'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PackageOrderListAdapter.OrderListItemView target = this.target;
    // A second unbind fails here, since the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderData = null;
    target.tvResName = null;
    target.orderStatus = null;
    target.mTvCountDownTimer = null;
    target.mShowCode = null;
  }
}
