/*
 * Binds the views of a PromoInvalidView layout to that view's fields and releases them again. The
 * constructor looks up thirteen children of source by ID, twelve as TextView and one as
 * LinearLayout, and writes each into the matching target field. unbind later nulls the same
 * fields. Any field assigned in the constructor must also be cleared in unbind, so adding a view
 * means editing both methods.
 */
package com.lanvito.takeoutfood.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;

public class PromoInvalidView_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; null afterwards marks the bindings as released.
   */
  private PromoInvalidView target;

  @UiThread
  public PromoInvalidView_ViewBinding(PromoInvalidView target, View source) {
    this.target = target;

    // Each lookup is required: a missing ID or a view of another class throws, and the quoted
    // string names the field in that error.
    target.tvPromoPrice = Utils.findRequiredViewAsType(source, R.id.tv_promo_price, "field 'tvPromoPrice'", TextView.class);
    target.tvCouponName = Utils.findRequiredViewAsType(source, R.id.tv_coupon_name, "field 'tvCouponName'", TextView.class);
    target.tvCouponDesc = Utils.findRequiredViewAsType(source, R.id.tv_coupon_desc, "field 'tvCouponDesc'", TextView.class);
    target.tvCouponDate = Utils.findRequiredViewAsType(source, R.id.tv_coupon_date, "field 'tvCouponDate'", TextView.class);
    target.tvCouponType = Utils.findRequiredViewAsType(source, R.id.tv_coupon_type, "field 'tvCouponType'", TextView.class);
    target.tvCouponRest = Utils.findRequiredViewAsType(source, R.id.tv_coupon_rest, "field 'tvCouponRest'", TextView.class);
    target.tvCouponWeek = Utils.findRequiredViewAsType(source, R.id.tv_coupon_week, "field 'tvCouponWeek'", TextView.class);
    target.tvNoUseReason = Utils.findRequiredViewAsType(source, R.id.tv_no_use_reason, "field 'tvNoUseReason'", TextView.class);
    target.linearNoUseReason = Utils.findRequiredViewAsType(source, R.id.linear_no_use_reason, "field 'linearNoUseReason'", LinearLayout.class);
    target.tvDaysRemaining = Utils.findRequiredViewAsType(source, R.id.tv_days_remaining, "field 'tvDaysRemaining'", TextView.class);
    target.tvCouponTime = Utils.findRequiredViewAsType(source, R.id.tv_coupon_time, "field 'tvCouponTime'", TextView.class);
    target.tvLimitUser = Utils.findRequiredViewAsType(source, R.id.tv_limit_user, "field 'tvLimitUser'", TextView.class);
    target.tvLimitPlatform = Utils.findRequiredViewAsType(source, R.id.tv_limit_platform, "field 'tvLimitPlatform'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromoInvalidView target = this.target;
    // A second unbind call fails here, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding object no longer refers to the view.
    this.target = null;

    target.tvPromoPrice = null;
    target.tvCouponName = null;
    target.tvCouponDesc = null;
    target.tvCouponDate = null;
    target.tvCouponType = null;
    target.tvCouponRest = null;
    target.tvCouponWeek = null;
    target.tvNoUseReason = null;
    target.linearNoUseReason = null;
    target.tvDaysRemaining = null;
    target.tvCouponTime = null;
    target.tvLimitUser = null;
    target.tvLimitPlatform = null;
  }
}
