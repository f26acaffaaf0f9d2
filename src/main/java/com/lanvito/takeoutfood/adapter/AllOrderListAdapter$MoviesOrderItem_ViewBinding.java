package com.lanvito.takeoutfood.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.lanvito.takeoutfood.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.widget.RoundImageView;

/**
 * Binds each MoviesOrderItem field to its view in source. findRequiredViewAsType throws if a view
 * is missing or has another type.
 */
public class AllOrderListAdapter$MoviesOrderItem_ViewBinding implements Unbinder {
  private AllOrderListAdapter.MoviesOrderItem target;

  @UiThread
  public AllOrderListAdapter$MoviesOrderItem_ViewBinding(AllOrderListAdapter.MoviesOrderItem target,
      View source) {
    this.target = target;

    target.orderStatus = Utils.findRequiredViewAsType(source, 2131231195, "field 'orderStatus'", TextView.class);
    target.TvMoviesName = Utils.findRequiredViewAsType(source, 2131231621, "field 'TvMoviesName'", TextView.class);
    target.MoviesCount = Utils.findRequiredViewAsType(source, 2131232400, "field 'MoviesCount'", TextView.class);
    target.MoiesInfo = Utils.findRequiredViewAsType(source, 2131231702, "field 'MoiesInfo'", TextView.class);
    target.MoviesIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'MoviesIcon'", RoundImageView.class);
    target.mDelStatus = Utils.findRequiredViewAsType(source, 2131231063, "field 'mDelStatus'", TextView.class);
    target.mTvCountDownTimer = Utils.findRequiredViewAsType(source, 2131232258, "field 'mTvCountDownTimer'", TextView.class);
    target.mTvPay = Utils.findRequiredViewAsType(source, 2131232435, "field 'mTvPay'", TextView.class);
  }

  /**
   * Clears every view field so the binder keeps no views. target is nulled first, so a second
   * unbind throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    AllOrderListAdapter.MoviesOrderItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderStatus = null;
    target.TvMoviesName = null;
    target.MoviesCount = null;
    target.MoiesInfo = null;
    target.MoviesIcon = null;
    target.mDelStatus = null;
    target.mTvCountDownTimer = null;
    target.mTvPay = null;
  }
}
