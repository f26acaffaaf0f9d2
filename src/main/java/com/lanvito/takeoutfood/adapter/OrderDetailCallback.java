/*
 * Handles an order-detail response for AllOrderListAdapter by opening one of two detail screens.
 * Both get the order number and Ispay set to true. A non-zero errorCode is shown through the
 * adapter's showMessage, and errorCode 0 with null data does nothing.
 */
package com.lanvito.takeoutfood.adapter;

import android.content.Intent;
import android.text.TextUtils;

import com.lanvito.takeoutfood.bean.resp.OrderDetailResp;
import com.lanvito.takeoutfood.ui.activity.OldOrderDetailActivity;
import com.lanvito.takeoutfood.ui.activity.OrderDetailActivity;
import com.lanvito.takeoutfood.utils.ResponseObserver;

class OrderDetailCallback extends ResponseObserver<OrderDetailResp> {
    final AllOrderListAdapter adapter;

    OrderDetailCallback(AllOrderListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSuccess(OrderDetailResp response) {
        if (response.errorCode == 0) {
            OrderDetailResp.Data data = response.data;
            if (data != null) {
                Intent i;
                // OrderDetailActivity is chosen only when autoDistr is not "1" and payStatus is
                // none of 999, 0 and 1. For example, payStatus 2 with autoDistr "0" opens it,
                // while payStatus 1 or autoDistr "1" opens OldOrderDetailActivity.
                if ((!TextUtils.equals(data.autoDistr, "1") && data.payStatus != 999 && data.payStatus != 0 && data.payStatus != 1)) {
                    i = new Intent(adapter.activity, OrderDetailActivity.class);

                } else {
                    i = new Intent(adapter.activity, OldOrderDetailActivity.class);
                }
                i.putExtra("orderNo", data.orderNo);
                i.putExtra("Ispay", true);
                adapter.activity.startActivity(i);
            }
        } else {
            adapter.showMessage(response.message);
        }
    }
}
