/*
 * Dialog button handler tied to a WarningClickListener: the right button opens that holder's
 * restaurant at its list position through the adapter, and the left button does nothing.
 */
package com.lanvito.takeoutfood.adapter;

import com.lanvito.takeoutfood.widget.PublicDialog;

class DeleteConfirmDialogListener extends PublicDialog.OnButtonClickListener {
    final WarningClickListener holder;

    DeleteConfirmDialogListener(WarningClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onRightClick() {
        holder.holder.adapter.openRestaurant(holder.holder.restaurant, holder.holder.position);
    }

    @Override
    public void onLeftClick() {

    }
}
