/*
 * Button handler for the dialog shown after a permission was refused for good. The left button
 * shows the permission-issue toast using the owning callback's context; the right button does
 * nothing.
 */
package com.lanvito.takeoutfood.utils;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.widget.PublicDialog;

class SettingsDialogClickListener extends PublicDialog.OnButtonClickListener {
    final CampTreePermissionCallback owner;

    SettingsDialogClickListener(CampTreePermissionCallback campTreePermissionCallback) {
        this.owner = campTreePermissionCallback;
    }

    @Override
    public void onLeftClick() {
        ToastUtils.show(owner.context.getResources().getString(R.string.issue_permission));
    }

    @Override
    public void onRightClick() {
    }
}
