/*
 * Connects PromoEffectView's ten view fields to its inflated coupon row: the constructor fetches
 * each by id from the source view and unbind sets them back to null. unbind may run once; after it
 * the target is released and any further call throws.
 */
package com.lanvito.takeoutfood.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;

public class PromoEffectView_ViewBinding implements Unbinder {
  private PromoEffectView target;

  @UiThread
  public PromoEffectView_ViewBinding(PromoEffectView target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view is not of the given
    // class; the quoted field name identifies it in that error.
    target.tvPromoPrice = Utils.findRequiredViewAsType(source, R.id.tv_promo_price, "field 'tvPromoPrice'", TextView.class);
    target.tvCouponName = Utils.findRequiredViewAsType(source, R.id.tv_coupon_name, "field 'tvCouponName'", TextView.class);
    target.tvCouponDesc = Utils.findRequiredViewAsType(source, R.id.tv_coupon_desc, "field 'tvCouponDesc'", TextView.class);
    target.tvCouponDate = Utils.findRequiredViewAsType(source, R.id.tv_coupon_date, "field 'tvCouponDate'", TextView.class);
    target.tvCouponWeek = Utils.findRequiredViewAsType(source, R.id.tv_coupon_week, "field 'tvCouponWeek'", TextView.class);
    target.ivChoiceStatus = Utils.findRequiredViewAsType(source, R.id.iv_choice_status, "field 'ivChoiceStatus'", ImageView.class);
    target.tvCouponTime = Utils.findRequiredViewAsType(source, R.id.tv_coupon_time, "field 'tvCouponTime'", TextView.class);
    target.tvSingleUse = Utils.findRequiredViewAsType(source, R.id.tv_single_use, "field 'tvSingleUse'", TextView.class);
    target.tvDaysRemaining = Utils.findRequiredViewAsType(source, R.id.tv_days_remaining, "field 'tvDaysRemaining'", TextView.class);
    // The id iv_used_status is bound as a LinearLayout, so the layout must declare that id on a
    // LinearLayout or this lookup fails.
    target.mUsedView = Utils.findRequiredViewAsType(source, R.id.iv_used_status, "field 'mUsedView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromoEffectView target = this.target;
    // Reading and clearing target up front is what turns a second call into this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPromoPrice = null;
    target.tvCouponName = null;
    target.tvCouponDesc = null;
    target.tvCouponDate = null;
    target.tvCouponWeek = null;
    target.ivChoiceStatus = null;
    target.tvCouponTime = null;
    target.tvSingleUse = null;
    target.tvDaysRemaining = null;
    target.mUsedView = null;
  }
}
