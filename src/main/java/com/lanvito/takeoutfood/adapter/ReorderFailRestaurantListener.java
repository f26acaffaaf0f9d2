/*
 * Right button of the reorder dialog shown by ReorderResponseCallback for codes 3 and 4: it opens
 * RestaurantDetailsActivity for the order's merchant.
 */
package com.lanvito.takeoutfood.adapter;

import android.content.Intent;

import com.lanvito.takeoutfood.ui.activity.RestaurantDetailsActivity;
import com.lanvito.takeoutfood.widget.PublicDialog;

class ReorderFailRestaurantListener extends PublicDialog.OnButtonClickListener {
    ReorderFailRestaurantListener(ReorderResponseCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onRightClick() {
        Intent intent = new Intent(owner.item.activity, RestaurantDetailsActivity.class);
        // merchantId becomes a String by concatenation; these extras match those on the errorCode
        // 0 path of ReorderResponseCallback, with isPack added only for sourceType 6.
        intent.putExtra("branchId", owner.bean.merchantId + "");
        intent.putExtra("res_come_form", 6);
        if (owner.bean.sourceType == 6) {
            intent.putExtra("isPack", true);
        }
        intent.putExtra("fromType", "15");
        owner.item.activity.startActivity(intent);
    }

    final ReorderResponseCallback owner;
}
