/*
 * Receives the coupon list for VipCouponFragment. It switches the fragment to its loaded state,
 * posts the "record_mine_red_dot" event and passes the response data to showCoupons. Network
 * errors go to the NetErrorListener handed to the superclass.
 */
package com.lanvito.takeoutfood.ui.fragment;

import com.lanvito.takeoutfood.bean.MessageEvent;
import com.lanvito.takeoutfood.bean.resp.PromoListResp;
import com.lanvito.takeoutfood.listener.NetErrorListener;
import com.lanvito.takeoutfood.utils.ResponseObserver;

import org.greenrobot.eventbus.EventBus;

class VipCouponListCallback extends ResponseObserver<PromoListResp> {

    final VipCouponFragment fragment;

    VipCouponListCallback(VipCouponFragment vipCouponFragment, NetErrorListener netErrorListener) {
        super(netErrorListener);
        this.fragment = vipCouponFragment;
    }

    @Override // com.lanvito.takeoutfood.utils.ResponseObserver
    public void onSuccess(PromoListResp promoListResp) {
        this.fragment.showSuccess();
        EventBus.getDefault().post(new MessageEvent("record_mine_red_dot"));
        this.fragment.showCoupons(promoListResp.data);
    }

}
