/*
 * Button handler for a PublicDialog shown from OrderSubmitCallback2: the left button opens payment
 * method selection, and the right button reloads the cart with true.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.widget.PublicDialog;

class MakeOrderDialogListener extends PublicDialog.OnButtonClickListener {
    final OrderSubmitCallback2 callback;

    MakeOrderDialogListener(OrderSubmitCallback2 callback) {
        this.callback = callback;
    }

    @Override
    public void onLeftClick() {
        callback.activity.choosePaymentMethod();
    }

    @Override
    public void onRightClick() {
        callback.activity.reloadCartData(true);
    }
}
