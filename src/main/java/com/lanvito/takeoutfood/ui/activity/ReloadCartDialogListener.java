/*
 * PublicDialog buttons for an order-submit reply: the right button calls reloadCartData(false) on
 * the activity of OrderSubmitCallback2, and the left button does nothing.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.widget.PublicDialog;

class ReloadCartDialogListener extends PublicDialog.OnButtonClickListener {
    final OrderSubmitCallback2 callback;

    ReloadCartDialogListener(OrderSubmitCallback2 callback) {
        this.callback = callback;
    }

    @Override
    public void onRightClick() {
        callback.activity.reloadCartData(false);
    }

    @Override
    public void onLeftClick() {

    }
}
