/*
 * Maps BuilderDialog choices after an order-submit reply. Choices 0 and 1 both pass resp.data to
 * checkErrorCartItems and differ only in the flag, false for 0 and true for 1. Choice 2 reloads
 * payment methods with true, and other indexes are ignored.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.bean.resp.OrderSubmitResp;
import com.lanvito.takeoutfood.widget.BuilderDialog;

class OrderSubmitRetryDialogListener implements BuilderDialog.DialogOnclick {
    final OrderSubmitCallback2 host;
    final OrderSubmitResp resp;

    OrderSubmitRetryDialogListener(OrderSubmitCallback2 callback2, OrderSubmitResp resp) {
        this.host = callback2;
        this.resp = resp;
    }

    @Override
    public void onClick(int which) {
        if (which == 0) {
            host.activity.checkErrorCartItems(resp.data, false);
        } else if (which == 1) {
            host.activity.checkErrorCartItems(resp.data, true);
        } else if (which == 2) {
            host.activity.loadPaymentMethods(true);
        }
    }
}
