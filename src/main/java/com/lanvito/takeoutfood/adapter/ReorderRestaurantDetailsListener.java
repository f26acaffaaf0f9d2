/*
 * Right-button handler that opens RestaurantDetailsActivity for the order held by its
 * ReorderResponseCallback2 owner: branchId is merchantId as a String, res_come_form is 6, fromType
 * is "15", and isPack is true only when sourceType is 6.
 */
package com.lanvito.takeoutfood.adapter;

import android.content.Intent;

import com.lanvito.takeoutfood.ui.activity.RestaurantDetailsActivity;
import com.lanvito.takeoutfood.widget.PublicDialog;

class ReorderRestaurantDetailsListener extends PublicDialog.OnButtonClickListener {
    @Override
    public void onRightClick() {
        Intent intent = new Intent(owner.item.activity, RestaurantDetailsActivity.class);
        intent.putExtra("branchId", owner.order.merchantId + "");
        intent.putExtra("res_come_form", 6);
        if (owner.order.sourceType == 6) {
            intent.putExtra("isPack", true);
        }
        intent.putExtra("fromType", "15");
        owner.item.activity.startActivity(intent);
    }

    ReorderRestaurantDetailsListener(ReorderResponseCallback2 owner) {
        this.owner = owner;
    }

    final ReorderResponseCallback2 owner;

}
