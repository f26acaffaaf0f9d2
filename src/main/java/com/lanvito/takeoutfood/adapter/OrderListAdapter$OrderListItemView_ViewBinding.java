/*
 * Wires the five TextView fields of an OrderListAdapter.OrderListItemView (order date, restaurant
 * name, status, countdown and order again) to one order row, and clears them on unbind.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;

public class OrderListAdapter$OrderListItemView_ViewBinding implements Unbinder {
  private OrderListAdapter.OrderListItemView target;

  @UiThread
  public OrderListAdapter$OrderListItemView_ViewBinding(OrderListAdapter.OrderListItemView target,
      View source) {
    this.target = target;

    target.mTvItemOrderDate = Utils.findRequiredViewAsType(source, R.id.tvItemOrderDate, "field 'mTvItemOrderDate'", TextView.class);
    target.mTvItemRestaurantName = Utils.findRequiredViewAsType(source, R.id.tvItemRestaurantName, "field 'mTvItemRestaurantName'", TextView.class);
    target.mTvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tvOrderStatus, "field 'mTvOrderStatus'", TextView.class);
    // OrderListAdapter keys its payment timers by this view object, so finding a row's timer
    // depends on this field staying set while the row is bound.
    target.mTvCountDownTimer = Utils.findRequiredViewAsType(source, R.id.tvCountDownTimer, "field 'mTvCountDownTimer'", TextView.class);
    target.mTvOrderAgain = Utils.findRequiredViewAsType(source, R.id.tvOrderAgain, "field 'mTvOrderAgain'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListAdapter.OrderListItemView target = this.target;
    // A second unbind throws here, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvItemOrderDate = null;
    target.mTvItemRestaurantName = null;
    target.mTvOrderStatus = null;
    target.mTvCountDownTimer = null;
    target.mTvOrderAgain = null;
  }
}
