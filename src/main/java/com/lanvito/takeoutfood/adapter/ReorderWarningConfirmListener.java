/*
 * Confirm handler of the second reorder warning dialog: the right button calls
 * openRestaurantDetail on the adapter reached via its ReorderWarningDialogListener's
 * RestaurantWarningCallback2, and the left button does nothing.
 */
package com.lanvito.takeoutfood.adapter;

import com.lanvito.takeoutfood.widget.PublicDialog;

class ReorderWarningConfirmListener extends PublicDialog.OnButtonClickListener {
    @Override
    public void onRightClick() {
        owner.owner.adapter.openRestaurantDetail(owner.owner.restaurant, owner.owner.position);
    }

    @Override
    public void onLeftClick() {

    }

    ReorderWarningConfirmListener(ReorderWarningDialogListener owner) {
        this.owner = owner;
    }

    final ReorderWarningDialogListener owner;
}
