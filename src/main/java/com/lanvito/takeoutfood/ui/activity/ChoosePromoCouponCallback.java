/*
 * Handles the reply to redeeming a coupon code on the promo picker. On success it empties the code
 * field and reloads the promo list, and in every case it shows the server message as a toast.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.bean.resp.BaseResp;
import com.lanvito.takeoutfood.utils.ResponseObserver;
import com.lanvito.takeoutfood.utils.ToastUtils;

class ChoosePromoCouponCallback extends ResponseObserver<BaseResp> {
    final ChoosePromoActivity promoActivity;

    ChoosePromoCouponCallback(ChoosePromoActivity choosePromoActivity) {
        this.promoActivity = choosePromoActivity;
    }

    @Override
    public void onSuccess(BaseResp response) {
        if (response.errorCode == 0) {
            this.promoActivity.mEditCcoupon.setText("");
            this.promoActivity.requestPromoList();
        }
        ToastUtils.show(response.message);
    }
}
