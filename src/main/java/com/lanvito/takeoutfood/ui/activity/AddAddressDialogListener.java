/*
 * Handles the two buttons of a PublicDialog on AddAddressActivity: the left button submits the
 * address only when validateInput passes, and the right button closes the activity.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.widget.PublicDialog;

class AddAddressDialogListener extends PublicDialog.OnButtonClickListener {
    final AddAddressActivity activity;

    AddAddressDialogListener(AddAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClick() {
        if (activity.validateInput()) {
            activity.addAddressForNet();
        }
    }

    @Override
    public void onRightClick() {
        activity.finish();
    }
}
