/*
 * Observer for a BaseResp request made by OrderDetailActivity; onSuccess is empty, so a successful
 * reply changes nothing on screen.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.bean.resp.BaseResp;
import com.lanvito.takeoutfood.utils.ResponseObserver;

class OrderDetailCallback3 extends ResponseObserver<BaseResp> {
    final OrderDetailActivity activity;

    OrderDetailCallback3(OrderDetailActivity thisRef) {
        this.activity = thisRef;
    }

    @Override
    public void onSuccess(BaseResp baseResp) {
    }
}
