/*
 * Confirm handler of the second cart warning dialog: the right button opens restaurant details
 * through the adapter reached via its CartWarningDialogListener's H5WarningCallback, and the left
 * button does nothing.
 */
package com.lanvito.takeoutfood.adapter;

import com.lanvito.takeoutfood.widget.PublicDialog;

class CartWarningConfirmListener extends PublicDialog.OnButtonClickListener {
    @Override
    public void onRightClick() {
        owner.owner.adapter.openRestaurantDetails(owner.owner.restaurant, owner.owner.position);
    }

    @Override
    public void onLeftClick() {

    }

    CartWarningConfirmListener(CartWarningDialogListener owner) {
        this.owner = owner;
    }

    final CartWarningDialogListener owner;
}
