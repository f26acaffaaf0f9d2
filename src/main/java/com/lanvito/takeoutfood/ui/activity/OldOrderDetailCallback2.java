/*
 * Handles a generic action result on the old order detail screen. The server message is always
 * shown, and on errorCode 0 it re-fetches the detail and notifies the order list.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.bean.resp.BaseResp;
import com.lanvito.takeoutfood.utils.BaseCallback;

class OldOrderDetailCallback2 extends BaseCallback<BaseResp> {
    final OldOrderDetailActivity activity;

    OldOrderDetailCallback2(OldOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResp baseResp) {
        activity.toast(baseResp.message);
        if(baseResp.errorCode == 0){
            activity.fetchOrderDetail();
            activity.notifyOrderListChanged();
        }
    }
}
