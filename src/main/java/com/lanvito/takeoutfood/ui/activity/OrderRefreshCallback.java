/*
 * After a successful order update, it reloads the online order detail and sends a local
 * "confirm_order_refresh" broadcast, so other in-app receivers can refresh as well.
 */
package com.lanvito.takeoutfood.ui.activity;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.content.Intent;

import com.lanvito.takeoutfood.bean.resp.BaseResp;
import com.lanvito.takeoutfood.utils.BaseCallback;

class OrderRefreshCallback extends BaseCallback<BaseResp> {
    final OnlineOrderDetail detail;

    OrderRefreshCallback(OnlineOrderDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onSuccess(BaseResp baseResp) {
        detail.loadOrderDetail();
        Intent intent = new Intent("confirm_order_refresh");
        // OnlineOrderDetail serves as the Context here. LocalBroadcastManager delivers only within
        // this app process.
        LocalBroadcastManager.getInstance(detail).sendBroadcast(intent);
    }
}
