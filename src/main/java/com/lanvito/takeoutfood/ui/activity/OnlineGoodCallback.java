/*
 * Handles a dish-detail reply for OnlineGoodDetail. With errorCode 0 and non-null data it stores
 * the food as currentGoods, shows it and then loads the QR code. Any other reply, including
 * errorCode 0 with null data, shows resp.message as a toast.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.bean.DishesResp;
import com.lanvito.takeoutfood.bean.Food;
import com.lanvito.takeoutfood.listener.NetErrorListener;
import com.lanvito.takeoutfood.utils.ResponseObserver;

class OnlineGoodCallback extends ResponseObserver<DishesResp> {
    final OnlineGoodDetail detail;

    OnlineGoodCallback(OnlineGoodDetail detail, NetErrorListener listener) {
        super(listener);
        this.detail = detail;
    }

    @Override
    public void onSuccess(DishesResp resp) {
        if (resp.errorCode == 0) {
            Food data = resp.data;
            if (data != null) {
                detail.currentGoods = data;
                detail.showGoodDetail();
                detail.loadQrCode();
                return;
            }
        }
        detail.toast(resp.message);
    }
}
