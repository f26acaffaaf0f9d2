/*
 * Button handler for a permission dialog raised by PersonalPermissionCallback: left shows a
 * permission-denied toast on the owner's activity, right does nothing.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.widget.PublicDialog;

class DialogConfirmListener extends PublicDialog.OnButtonClickListener {
    final PersonalPermissionCallback owner;

    DialogConfirmListener(PersonalPermissionCallback thisRef) {
        this.owner = thisRef;
    }

    @Override
    public void onLeftClick() {
        owner.activity.toast(R.string.message_permission_denied);
    }

    @Override
    public void onRightClick() {

    }
}
