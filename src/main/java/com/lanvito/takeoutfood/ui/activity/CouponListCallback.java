/*
 * Observer for MyHistoryCouponActivity's coupon list. On success it calls showSuccess first and
 * then passes any non-null coupon data to showCoupons. Network errors go to the NetErrorListener
 * through the base class.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.bean.resp.PromoListResp;
import com.lanvito.takeoutfood.listener.NetErrorListener;
import com.lanvito.takeoutfood.utils.ResponseObserver;

/**
 * 加载优惠券数据
 */
class CouponListCallback extends ResponseObserver<PromoListResp> {
    final MyHistoryCouponActivity activity;

    CouponListCallback(MyHistoryCouponActivity activity, NetErrorListener netErrorListener) {
        super(netErrorListener);
        this.activity = activity;
    }

    @Override
    public void onSuccess(PromoListResp promoListResp) {
        activity.showSuccess();
        // Null data still leaves the page in its showSuccess state, with no coupons passed.
        if (promoListResp.data != null)
            activity.showCoupons(promoListResp.data);
    }
}
