/*
 * Fills the seven view fields of a movie order row from the inflated view when constructed, and
 * clears them on unbind, after which the holder has no views.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;

public class MoviesOrderListAdapter$OrderListItemView_ViewBinding implements Unbinder {
  private MoviesOrderListAdapter$OrderListItemView target;

  @UiThread
  public MoviesOrderListAdapter$OrderListItemView_ViewBinding(
      MoviesOrderListAdapter$OrderListItemView target, View source) {
    this.target = target;

    target.textMovies = Utils.findRequiredViewAsType(source, R.id.text_movies, "field 'textMovies'", TextView.class);
    target.mTvCountDownTimer = Utils.findRequiredViewAsType(source, R.id.count_down_timer, "field 'mTvCountDownTimer'", TextView.class);
    target.tvMoviesNum = Utils.findRequiredViewAsType(source, R.id.tv_movies_num, "field 'tvMoviesNum'", TextView.class);
    target.addressInfo = Utils.findRequiredViewAsType(source, R.id.address_info, "field 'addressInfo'", TextView.class);
    target.orderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'orderStatus'", TextView.class);
    target.relativeItemOrder = Utils.findRequiredViewAsType(source, R.id.relative_item_order, "field 'relativeItemOrder'", RelativeLayout.class);
    target.tv_order_time = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tv_order_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoviesOrderListAdapter$OrderListItemView target = this.target;
    // A second unbind throws IllegalStateException because the first call already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the row's views be released once the holder is unbound, and any
    // later use of them fails at once with a NullPointerException.
    target.textMovies = null;
    target.mTvCountDownTimer = null;
    target.tvMoviesNum = null;
    target.addressInfo = null;
    target.orderStatus = null;
    target.relativeItemOrder = null;
    target.tv_order_time = null;
  }
}
