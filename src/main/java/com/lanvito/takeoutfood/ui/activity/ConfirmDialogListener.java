/*
 * Button handler for a dialog owned by OrderSubmitCallback2. The left button refreshes the promo;
 * the right button reloads the cart data, then goes on to choosing a payment method.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.widget.PublicDialog;

class ConfirmDialogListener extends PublicDialog.OnButtonClickListener {
    final OrderSubmitCallback2 owner;

    ConfirmDialogListener(OrderSubmitCallback2 owner) {
        this.owner = owner;
    }

    @Override
    public void onLeftClick() {
        owner.activity.refreshPromo(true);
    }

    @Override
    public void onRightClick() {
        owner.activity.reloadCartData(true);
        owner.activity.choosePaymentMethod();
    }
}
