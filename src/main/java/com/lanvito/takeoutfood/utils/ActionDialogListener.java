/*
 * Dialog button handler tied to a PermissionCallback: the right button does nothing, and the left
 * one shows the exit_from_share text as a toast through the owner's activity.
 */
package com.lanvito.takeoutfood.utils;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.widget.PublicDialog;

class ActionDialogListener extends PublicDialog.OnButtonClickListener {
    final PermissionCallback owner;

    ActionDialogListener(PermissionCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onRightClick() {

    }

    @Override
    public void onLeftClick() {
        ToastUtils.show(owner.activity.getResources().getString(R.string.exit_from_share));
    }
}
