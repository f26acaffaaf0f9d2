/*
 * The right button of this confirmation dialog opens the deal detail for the promotion reached
 * through parent.owner, using the item's adapter; the left button does nothing.
 */
package com.lanvito.takeoutfood.adapter;

import com.lanvito.takeoutfood.widget.PublicDialog;

class SaleConfirmDialogListener extends PublicDialog.OnButtonClickListener {
    @Override
    public void onRightClick() {
        parent.owner.item.adapter.openDealDetail(parent.owner.promotion);
    }

    @Override
    public void onLeftClick() {

    }

    final ShowCaseWarningConfirmListener parent;
    SaleConfirmDialogListener(ShowCaseWarningConfirmListener parent) {
        this.parent = parent;
    }
}
