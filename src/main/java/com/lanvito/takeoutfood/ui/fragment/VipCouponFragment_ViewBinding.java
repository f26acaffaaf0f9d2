/*
 * Binds VipCouponFragment's four view fields to views found by id under the given root, and sets
 * them back to null in unbind. Each lookup uses findRequiredViewAsType, which fails if the id is
 * missing or the view has a different type. unbind can run only once per binding object.
 */
package com.lanvito.takeoutfood.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;

public class VipCouponFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses it to tell whether the bindings were
   * already cleared.
   */
  private VipCouponFragment target;

  @UiThread
  public VipCouponFragment_ViewBinding(VipCouponFragment target, View source) {
    this.target = target;

    target.rvCoupons = Utils.findRequiredViewAsType(source, R.id.rv_coupons, "field 'rvCoupons'", RecyclerView.class);
    target.rlMainContent = Utils.findRequiredViewAsType(source, R.id.rl_main_content, "field 'rlMainContent'", LinearLayout.class);
    target.mEditCcoupon = Utils.findRequiredViewAsType(source, R.id.edit_ccoupon, "field 'mEditCcoupon'", EditText.class);
    target.mTvAddCoupon = Utils.findRequiredViewAsType(source, R.id.tv_add_coupon, "field 'mTvAddCoupon'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipCouponFragment target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view tree once the view is
    // unbound.
    target.rvCoupons = null;
    target.rlMainContent = null;
    target.mEditCcoupon = null;
    target.mTvAddCoupon = null;
  }
}
