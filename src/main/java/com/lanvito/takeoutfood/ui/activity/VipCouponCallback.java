/*
 * Handles the reply to an order promotions request for MakeOrderActivity and decides whether the
 * VIP coupon row shows, and with what text. Nothing changes unless errorCode is 0. A visible
 * happy-hour item hides the row outright, and a VIP coupon that is already selected leaves the row
 * as it is.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.View;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.OrderPromoResp;
import com.lanvito.takeoutfood.listener.NetErrorListener;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.ResponseObserver;

class VipCouponCallback extends ResponseObserver<OrderPromoResp> {

    final MakeOrderActivity activity;

    VipCouponCallback(
            MakeOrderActivity activity,
            NetErrorListener listener
    ) {
        super(listener);
        this.activity = activity;
    }

    @Override
    public void onSuccess(OrderPromoResp result) {
        if (result.errorCode == 0) {
            if (activity.itemHappyHour != null && activity.itemHappyHour.getVisibility() == View.VISIBLE){
                activity.mCurrentTvVipCoupon.setVisibility(View.GONE);
            }else {
                /*获取到当前有效活动后进行处理*/
                if (result != null && activity.selectVipCoupon == null) {
                    /*当有满足的活动优惠的时候显示出来*/
                    if (!LocaleUtils.isEmptyList(result.data.effectivePromos)) {
                        // With at least one effective promo, the row shows the count and a plural
                        // or singular label: 3 promos give "3" followed by optional_offers, and 1
                        // gives "1" followed by optional_offer.
                        activity.mCurrentTvVipCoupon.setVisibility(View.VISIBLE);
                        String data = "";
                        if (result.data.effectivePromos.size() > 1) {
                            data = result.data.effectivePromos.size() + activity.getString(R.string.optional_offers);
                        } else {
                            data = result.data.effectivePromos.size() + activity.getString(R.string.optional_offer);
                        }
                        activity.mCurrentTvVipCoupon.setValue(data);
                    } else if (LocaleUtils.isEmptyList(result.data.effectivePromos) && LocaleUtils.isEmptyList(result.data.combinePromos) && LocaleUtils.isEmptyList(result.data.invalidPromos)) {
                        //隐藏后面数据
                        activity.mCurrentTvVipCoupon.setVisibility(View.GONE);
                    } else if (LocaleUtils.isEmptyList(result.data.effectivePromos) && LocaleUtils.isEmptyList(result.data.combinePromos) && LocaleUtils.isEmptyList(result.data.invalidPromos)) {
                        activity.mCurrentTvVipCoupon.setVisibility(View.GONE);
                    } else {
                        // Reached when there are no effective promos but combine or invalid promos
                        // exist; the row is shown and its value is not changed here.
                        activity.mCurrentTvVipCoupon.setVisibility(View.VISIBLE);
                    }
                }
            }

        }
    }
}
