/*
 * Resubmits an order from its details: a nonzero error code toasts the server message, code 0 with
 * data passes the detail's branch id and address plus the stored order id to submitOrder, and code
 * 0 without data does nothing.
 */
package com.lanvito.takeoutfood.ui.fragment.tab;

import com.lanvito.takeoutfood.bean.resp.OrderDetailResp;
import com.lanvito.takeoutfood.utils.ResponseObserver;

class OrderDetailCallback extends ResponseObserver<OrderDetailResp> {
    final OrderFragment fragment;
    final String orderId;

    OrderDetailCallback(OrderFragment orderFragment, String str) {
        this.fragment = orderFragment;
        this.orderId = str;
    }

    @Override
    public void onSuccess(OrderDetailResp orderDetailResp) {
        OrderDetailResp orderDetailResp2 = orderDetailResp;
        if (orderDetailResp2.errorCode != 0) {
            this.fragment.toast(orderDetailResp2.message);
        } else if (orderDetailResp2.data != null) {
            // Set before submitOrder so the fragment's branchId already matches when submitOrder
            // runs.
            this.fragment.branchId = orderDetailResp2.data.branchId;
            this.fragment.submitOrder(orderDetailResp2.data.branchId, orderDetailResp2.data.address, this.orderId);
        }
    }
}
