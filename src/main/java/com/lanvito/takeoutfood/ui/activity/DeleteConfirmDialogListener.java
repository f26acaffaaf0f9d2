/*
 * Right button of a warning dialog: opens the restaurant detail with the restaurant and position
 * reached through parent.parent. The left button does nothing.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.widget.PublicDialog;

class DeleteConfirmDialogListener extends PublicDialog.OnButtonClickListener {
    final WarningDialogListener3 parent;

    DeleteConfirmDialogListener(WarningDialogListener3 wdl) {
        parent = wdl;
    }

    @Override
    public void onRightClick() {
        parent.parent.activity.openRestaurantDetail(parent.parent.restaurant, parent.parent.position);
    }

    @Override
    public void onLeftClick() {

    }
}
