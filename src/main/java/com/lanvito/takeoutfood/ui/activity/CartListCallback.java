/*
 * Controls the coupon red dot on the online good detail screen from the cart-list response. The
 * dot shows only when the request succeeds with a non-empty list. A failed request dismisses the
 * activity's loading indicator before the base observer's failure handling runs.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.bean.resp.CartListResp;
import com.lanvito.takeoutfood.listener.NetErrorListener;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.ResponseObserver;

class CartListCallback extends ResponseObserver<CartListResp> {

    final OnlineGoodDetail activity;

    CartListCallback(OnlineGoodDetail activity, NetErrorListener mNetErrorListener) {
        super(mNetErrorListener);
        this.activity = activity;
    }

    @Override
    public void onSuccess(CartListResp cartListResp) {
        // A non-zero error code or an empty data list hides the dot, so an old dot does not
        // outlast a new response.
        if (cartListResp.errorCode == 0 && !LocaleUtils.isEmptyList(cartListResp.data)) {
            activity.redDotCoupon.show();
        } else {
            activity.redDotCoupon.hide();
        }
    }

    @Override
    public void onFail(Throwable e) {
        activity.dismissLoading();
        super.onFail(e);
    }
}
