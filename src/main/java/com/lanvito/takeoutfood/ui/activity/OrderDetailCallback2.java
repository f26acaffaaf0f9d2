/*
 * Takes the order detail response for JpushTransparentActivity, picks which order detail screen to
 * open from the order's flags, passes orderNo to it and finishes the current activity.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.content.Intent;

import com.lanvito.takeoutfood.bean.resp.OrderDetailResp;
import com.lanvito.takeoutfood.utils.ResponseObserver;

class OrderDetailCallback2 extends ResponseObserver<OrderDetailResp> {
    final JpushTransparentActivity activity;

    OrderDetailCallback2(JpushTransparentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(OrderDetailResp respBody) {
        OrderDetailResp.Data data = respBody.data;
        // With null data nothing is launched and the activity stays open.
        if (data != null) {
            Intent intent;
            // OrderDetailActivity is chosen only when autoDistr is not "1" and payStatus is none
            // of 999, 0 or 1. For example, autoDistr "0" with payStatus 2 goes there, while
            // payStatus 1 goes to OldOrderDetailActivity.
            if (!data.autoDistr.equals("1") && data.payStatus != 999 && data.payStatus != 0 && data.payStatus != 1) {
                intent = new Intent(this.activity, OrderDetailActivity.class);
            } else {
                intent = new Intent(this.activity, OldOrderDetailActivity.class);
            }
            intent.putExtra("orderNo", data.orderNo);
            this.activity.startActivity(intent);
            this.activity.finish();
        }
    }

    @Override
    public void onFail(Throwable e) {
        super.onFail(e);
    }
}
