/*
 * Handles the buttons of the follow-up warning dialog: the right button opens restaurant details
 * for the restaurant and position held by the PackageListAddCallback behind parent, and the left
 * button does nothing.
 */
package com.lanvito.takeoutfood.adapter;

import com.lanvito.takeoutfood.widget.PublicDialog;

class NextWarningDialogListener extends PublicDialog.OnButtonClickListener {
    @Override
    public void onRightClick() {
        parent.adapter.adapter.openRestaurantDetails(parent.adapter.restaurant, parent.adapter.position);
    }

    @Override
    public void onLeftClick() {

    }

    final WarningNextDialogListener parent;

    NextWarningDialogListener(WarningNextDialogListener parent) {
        this.parent = parent;
    }
}
