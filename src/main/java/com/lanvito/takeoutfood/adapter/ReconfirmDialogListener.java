/*
 * The right button of the fallback warning dialog shown by H5WarningCallback opens restaurant
 * details with that callback's restaurant and position; the left button does nothing.
 */
package com.lanvito.takeoutfood.adapter;

import com.lanvito.takeoutfood.widget.PublicDialog;

class ReconfirmDialogListener extends PublicDialog.OnButtonClickListener {
    final H5WarningCallback holder;
    ReconfirmDialogListener(H5WarningCallback holder) {
        this.holder = holder;
    }

    @Override
    public void onRightClick() {
        holder.adapter.openRestaurantDetails(holder.restaurant, holder.position);
    }

    @Override
    public void onLeftClick() {

    }
}
