/*
 * Button listener for the exit dialog shown after a permanent permission refusal: the left button
 * shows the owner's permission hint toast again and the right button does nothing.
 */
package com.lanvito.takeoutfood.utils;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.widget.PublicDialog;

class PermissionDenyDialogListener extends PublicDialog.OnButtonClickListener {
    final ImagePermissionCallback owner;

    PermissionDenyDialogListener(ImagePermissionCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onLeftClick() {
        ToastUtils.show(owner.context.getResources().getString(R.string.lanvito_takeout_permission_hint));
    }

    @Override
    public void onRightClick() {
    }
}
