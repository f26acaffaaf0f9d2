/*
 * Receives the credits list for CouponActivity. Network errors go to the NetErrorListener given to
 * the superclass. On success it switches the page to its success state and passes the response
 * data to the activity through access$000, without checking errorCode.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.bean.resp.CreditsListResp;
import com.lanvito.takeoutfood.listener.NetErrorListener;
import com.lanvito.takeoutfood.utils.ResponseObserver;

class CouponCreditsCallback extends ResponseObserver<CreditsListResp> {
    final CouponActivity activity;

    CouponCreditsCallback(CouponActivity couponActivity, NetErrorListener netErrorListener) {
        super(netErrorListener);
        this.activity = couponActivity;
    }

    @Override
    public void onSuccess(CreditsListResp creditsListResp) {
        this.activity.showSuccess();
        CouponActivity.access$000(this.activity, creditsListResp.data);
    }
}
