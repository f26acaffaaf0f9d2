package com.lanvito.takeoutfood.ui.activity;

import android.content.Intent;

import com.lanvito.takeoutfood.widget.PublicDialog;

/**
 * Dialog button listener that opens the restaurant detail page
 * when the right button of the dialog is clicked.
 */
class RestaurantRedirectListener extends PublicDialog.OnButtonClickListener {

    final WarningDialogListener holder;

    RestaurantRedirectListener(WarningDialogListener holder) {
        this.holder = holder;
    }

    @Override
    public void onLeftClick() {
        // No action needed when left button is clicked
    }

    @Override
    public void onRightClick() {
        // Opens the detail page for the host restaurant's branchId, passing res_come_form 2 and
        // fromType "6" as extras.
        Intent intent = new Intent(holder.owner.activity, RestaurantDetailsActivity.class);
        intent.putExtra("branchId", holder.owner.restaurant.branchId);
        intent.putExtra("res_come_form", 2);
        intent.putExtra("fromType", "6");
        holder.owner.activity.startActivity(intent);
    }
}
