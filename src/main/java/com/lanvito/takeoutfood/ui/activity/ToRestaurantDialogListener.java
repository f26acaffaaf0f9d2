/*
 * Right-button handler for a PublicDialog raised from ReOrderResponseCallback, which opens
 * RestaurantDetailsActivity for the current goods of the detail screen.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.content.Intent;

import com.lanvito.takeoutfood.widget.PublicDialog;

class ToRestaurantDialogListener extends PublicDialog.OnButtonClickListener {
    final ReOrderResponseCallback host;

    ToRestaurantDialogListener(ReOrderResponseCallback host) {
        this.host = host;
    }

    @Override
    public void onRightClick() {
        Intent intent = new Intent(host.detail, RestaurantDetailsActivity.class);
        // Appending "" turns branchId into a String extra.
        intent.putExtra("branchId", host.detail.currentGoods.branchId + "");
        host.detail.startActivity(intent);
    }
}
