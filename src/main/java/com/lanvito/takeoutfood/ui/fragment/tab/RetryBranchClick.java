/*
 * Confirm-button listener for the branch-check dialog. OK sends the order-again request with the
 * callback's order number and address. Cancel does nothing.
 */
package com.lanvito.takeoutfood.ui.fragment.tab;

import com.lanvito.takeoutfood.widget.PublicDialog;

class RetryBranchClick extends PublicDialog.OnButtonClickListener {
    final BranchActionCallback outer;

    RetryBranchClick(BranchActionCallback callback) {
        this.outer = callback;
    }

    public void onLeftClick() {
    }

    public void onRightClick() {
        outer.fragment.checkOrderAgain(outer.orderNo, outer.address);
    }
}
