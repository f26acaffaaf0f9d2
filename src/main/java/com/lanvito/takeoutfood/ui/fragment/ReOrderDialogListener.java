/*
 * Right-button handler for ReOrderCallback's confirm dialog; it refetches the order status through
 * the callback's fragment.
 */
package com.lanvito.takeoutfood.ui.fragment;

import com.lanvito.takeoutfood.widget.PublicDialog;

class ReOrderDialogListener extends PublicDialog.OnButtonClickListener {

    final ReOrderCallback parent;

    ReOrderDialogListener(ReOrderCallback parent) {

        this.parent = parent;
    }

    @Override
    public void onRightClick() {
        parent.fragment.fetchOrderStatus();
    }
}
