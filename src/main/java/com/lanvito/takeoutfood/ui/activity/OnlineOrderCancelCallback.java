/*
 * After an order-cancel request, it shows the server message and reloads the online order detail,
 * whatever errorCode is returned.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.bean.resp.BaseResp;
import com.lanvito.takeoutfood.utils.BaseCallback;
import com.lanvito.takeoutfood.utils.ToastUtils;

class OnlineOrderCancelCallback extends BaseCallback<BaseResp> {
    final OnlineOrderDetail detail;

    OnlineOrderCancelCallback(OnlineOrderDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onSuccess(BaseResp baseResp) {
        ToastUtils.show(baseResp.message);
        detail.loadOrderDetail();
    }
}
