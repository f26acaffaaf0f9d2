/*
 * Receives the coupon list for MyCouponFragment. It switches the fragment to its loaded state,
 * posts the "record_mine_red_dot" event and hands the response data to showCoupons. Network errors
 * go to the NetErrorListener given to the superclass.
 */
package com.lanvito.takeoutfood.ui.fragment;

import com.lanvito.takeoutfood.bean.MessageEvent;
import com.lanvito.takeoutfood.bean.resp.PromoListResp;
import com.lanvito.takeoutfood.listener.NetErrorListener;
import com.lanvito.takeoutfood.utils.ResponseObserver;

import org.greenrobot.eventbus.EventBus;

class CouponListCallback extends ResponseObserver<PromoListResp> {

    final MyCouponFragment fragment;

    CouponListCallback(MyCouponFragment myCouponFragment, NetErrorListener netErrorListener) {
        super(netErrorListener);
        this.fragment = myCouponFragment;
    }

    @Override // com.lanvito.takeoutfood.utils.ResponseObserver
    public void onSuccess(PromoListResp promoListResp) {
        this.fragment.showSuccess();
        EventBus.getDefault().post(new MessageEvent("record_mine_red_dot"));
        this.fragment.showCoupons(promoListResp.data);
    }

}
