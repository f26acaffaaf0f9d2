/*
 * Handles the reply to an order action started from OnlineOrderDetail. On errorCode 0 it reloads
 * the order detail and posts a refresh event, and only when the caller passed sourceType 1 it
 * continues to payment. Any other code toasts the server message.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.bean.resp.BaseResp;
import com.lanvito.takeoutfood.utils.ResponseObserver;

class OnlineOrderCallback extends ResponseObserver<BaseResp> {
    final OnlineOrderDetail outer;
    final int sourceType;

    OnlineOrderCallback(OnlineOrderDetail onlineOrderDetail, int i) {
        this.outer = onlineOrderDetail;
        this.sourceType = i;
    }

    @Override
    public void onSuccess(BaseResp baseResp) {
        if (baseResp.errorCode == 0) {
            this.outer.loadOrderDetail();
            this.outer.postRefreshEvent();
            if (this.sourceType == 1) {
                this.outer.continuePay();
                return;
            }
            return;
        }
        this.outer.toast(baseResp.message);
    }
}
