/*
 * Binds the history coupon screen's list, back icon and main content layout from the source view,
 * and nulls them on unbind. Each lookup throws if its id is missing or its view has another type,
 * and the message names the field. Because unbind clears target before the fields, calling it a
 * second time throws.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;

public class MyHistoryCouponActivity_ViewBinding implements Unbinder {
  private MyHistoryCouponActivity target;

  @UiThread
  public MyHistoryCouponActivity_ViewBinding(MyHistoryCouponActivity target, View source) {
    this.target = target;

    target.rvCoupons = Utils.findRequiredViewAsType(source, R.id.rv_coupons, "field 'rvCoupons'", RecyclerView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.rlMainContent = Utils.findRequiredViewAsType(source, R.id.rl_main_content, "field 'rlMainContent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyHistoryCouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCoupons = null;
    target.iv_back = null;
    target.rlMainContent = null;
  }
}
