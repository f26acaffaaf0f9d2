/*
 * Handles the server's answer to adding a coupon code in MyCouponFragment. On errorCode 0 it
 * empties the code field, reloads the coupon list and posts a "record_mine_red_dot" event.
 */
package com.lanvito.takeoutfood.ui.fragment;

import com.lanvito.takeoutfood.bean.MessageEvent;
import com.lanvito.takeoutfood.bean.resp.BaseResp;
import com.lanvito.takeoutfood.utils.ResponseObserver;
import com.lanvito.takeoutfood.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

class AddCouponCallback extends ResponseObserver<BaseResp> {

    final MyCouponFragment fragment;

    AddCouponCallback(MyCouponFragment myCouponFragment) {
        this.fragment = myCouponFragment;
    }

    @Override // com.lanvito.takeoutfood.utils.ResponseObserver
    public void onSuccess(BaseResp baseResp) {
        if (baseResp.errorCode == 0) {
            this.fragment.mEditCcoupon.setText("");
            this.fragment.getCouponList();
            EventBus.getDefault().post(new MessageEvent("record_mine_red_dot"));
        }
        // Runs for non-zero error codes too, so a rejected code still shows the server's message.
        ToastUtils.show(baseResp.message);
    }

}
