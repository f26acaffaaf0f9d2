/*
 * Right-button handler for the follow-up warning dialog. It opens the restaurant details for the
 * food and position held by the WarningCheckCallback3 two levels up. The left button does nothing.
 */
package com.lanvito.takeoutfood.adapter;

import com.lanvito.takeoutfood.widget.PublicDialog;

class WarningRightClickListener extends PublicDialog.OnButtonClickListener {
    final WarningDialogClickListener owner;

    WarningRightClickListener(WarningDialogClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onRightClick() {
        owner.owner.adapter.openRestaurantDetails(owner.owner.food, owner.owner.position);
    }

    @Override
    public void onLeftClick() {

    }
}
