/*
 * Ends the warning dialog chain: the right button passes the original extra to the caller's
 * listener through two owner links, and the left button does nothing.
 */
package com.lanvito.takeoutfood.utils;

import com.lanvito.takeoutfood.widget.PublicDialog;

class RightClickCallback extends PublicDialog.OnButtonClickListener {
    final WarningRightClickListener owner;

    RightClickCallback(WarningRightClickListener warningRC) {
        this.owner = warningRC;
    }

    @Override
    public void onRightClick() {
        this.owner.owner.callback.onResult(this.owner.owner.extra);
    }

    @Override
    public void onLeftClick() {
    }
}
