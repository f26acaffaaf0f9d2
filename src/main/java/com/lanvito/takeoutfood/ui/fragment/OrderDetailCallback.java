/*
 * Handles a BaseResp for OrderDetailFragment: on errorCode 0 it reloads the order detail and then
 * posts a refresh event, and on any other code it shows the response message as a toast.
 */
package com.lanvito.takeoutfood.ui.fragment;

import com.lanvito.takeoutfood.bean.resp.BaseResp;
import com.lanvito.takeoutfood.utils.ResponseObserver;

class OrderDetailCallback extends ResponseObserver<BaseResp> {

    final OrderDetailFragment fragment;

    OrderDetailCallback(OrderDetailFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onSuccess(BaseResp baseResp) {
        if (baseResp.errorCode == 0) {
            fragment.loadOrderDetail();
            fragment.postRefreshEvent();
        } else {
            fragment.toast(baseResp.message);
        }
    }

}
