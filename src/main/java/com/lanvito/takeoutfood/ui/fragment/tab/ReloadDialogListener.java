/*
 * Buttons for AddressCheckCallback's retry dialog: the right button repeats loadReorderData with
 * the parent's order id and address, and the left one does nothing.
 */
package com.lanvito.takeoutfood.ui.fragment.tab;

import com.lanvito.takeoutfood.widget.PublicDialog;

class ReloadDialogListener extends PublicDialog.OnButtonClickListener {
    final AddressCheckCallback parent;

    ReloadDialogListener(AddressCheckCallback addressCheckCallback) {
        this.parent = addressCheckCallback;
    }

    @Override
    public void onRightClick() {
        this.parent.fragment.loadReorderData(this.parent.orderId, this.parent.address);
    }

    @Override
    public void onLeftClick() {
    }
}
