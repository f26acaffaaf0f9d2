/*
 * Maps the three choices of a BuilderDialog raised from an order-submit reply to actions on the
 * activity of OrderSubmitCallback2. Choice 0 passes resp.data to checkErrorCartItems with false, 1
 * reloads the cart and 2 reloads payment methods. Any other index does nothing.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.bean.resp.OrderSubmitResp;
import com.lanvito.takeoutfood.widget.BuilderDialog;

class OrderSubmitDialogListener implements BuilderDialog.DialogOnclick {
    final OrderSubmitCallback2 host;
    final OrderSubmitResp resp;

    OrderSubmitDialogListener(OrderSubmitCallback2 host, OrderSubmitResp resp) {
        this.host = host;
        this.resp = resp ;
    }

    @Override
    public void onClick(int which) {
        if (which == 0) {
            host.activity.checkErrorCartItems(resp.data, false);
        } else if (which == 1) {
            host.activity.reloadCartData(false);
        } else if (which == 2) {
            host.activity.loadPaymentMethods(true);
        }
    }
}
