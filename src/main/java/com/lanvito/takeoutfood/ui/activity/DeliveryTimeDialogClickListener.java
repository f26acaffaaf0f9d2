/*
 * Click handler for the empty pre-order dialog: whatever button index arrives, it calls
 * loadPaymentMethods(false) on the callback's activity.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.widget.BuilderDialog;

class DeliveryTimeDialogClickListener implements BuilderDialog.DialogOnclick {
    final DeliveryTimeCallback owner;

    DeliveryTimeDialogClickListener(final DeliveryTimeCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(final int n) {
        this.owner.activity.loadPaymentMethods(false);
    }
}
