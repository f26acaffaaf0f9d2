package com.lanvito.takeoutfood.utils;

import com.lanvito.takeoutfood.widget.PublicDialog;

/**
 * Passes the confirm dialog's button clicks on to the caller's listener.
 */
class RightClickForwarder extends PublicDialog.OnButtonClickListener {
    final PublicDialog.OnButtonClickListener listener;

    RightClickForwarder(PublicDialog.OnButtonClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onRightClick() {
        listener.onRightClick();
    }

    @Override
    public void onLeftClick() {
        listener.onLeftClick();
    }
}
