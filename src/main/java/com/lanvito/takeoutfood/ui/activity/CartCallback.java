/*
 * Observer for MakeOrderActivity's cart request. When errorCode is 0 it stores the cart in mCart
 * and, if built with updateDeliveryTime true, refreshes the delivery time text. Any other
 * errorCode shows the server message as a toast.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.bean.resp.GetCartResp;
import com.lanvito.takeoutfood.utils.ResponseObserver;

/**
 * 获取购物车数据
 */
class CartCallback extends ResponseObserver<GetCartResp> {
    final MakeOrderActivity activity;
    final boolean updateDeliveryTime;

    CartCallback(MakeOrderActivity activity, boolean updateDeliveryTime) {
        this.activity = activity;
        this.updateDeliveryTime = updateDeliveryTime;
    }

    @Override
    public void onSuccess(GetCartResp getCartResp) {
        if (getCartResp.errorCode == 0) {
            activity.mCart = getCartResp.data;
            // buildDeliveryTimeText runs only after mCart has been replaced.
            if (updateDeliveryTime)
                activity.itemDeliverTime.setText(activity.buildDeliveryTimeText());
        } else {
            activity.toast(getCartResp.message);
        }
        // This runs after both branches of onSuccess, so the pay button is enabled even when the
        // server reports an error.
        activity.setPayButtonState(true);

    }
}
