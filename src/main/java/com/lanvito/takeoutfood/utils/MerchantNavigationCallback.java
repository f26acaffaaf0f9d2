/*
 * Opens RestaurantDetailsActivity after the dialog flow started by MerchantIdCallback reports a
 * result. It reuses the parent's context and extras, plus the saved reply's restaurantId and
 * deliveryArea.
 */
package com.lanvito.takeoutfood.utils;

import android.content.Intent;

import com.lanvito.takeoutfood.bean.resp.MerchantIdResp;
import com.lanvito.takeoutfood.ui.activity.RestaurantDetailsActivity;

class MerchantNavigationCallback implements DialogUtils.OnResultListener {
    final MerchantIdCallback parent;
    final MerchantIdResp resp;

    MerchantNavigationCallback(MerchantIdCallback parent, MerchantIdResp resp) {
        this.parent = parent;
        this.resp = resp;
    }

    @Override
    public void onResult(String price) {
        // No isOnlyShow extra is sent on either path. A failed reply opens the screen with an
        // empty branchId and no tabType.
        if (resp.errorCode == 0 && resp.data != null) {
            Intent intent = new Intent(parent.context, RestaurantDetailsActivity.class);
            intent.putExtra("fromType", parent.fromType);
            intent.putExtra("tabType", parent.tabType);
            intent.putExtra("categoryIndex", parent.categoryIndex);
            intent.putExtra("branchId", resp.data.restaurantId);
            intent.putExtra("deliveryArea", resp.data.deliveryArea);
            parent.context.startActivity(intent);
        } else {
            Intent intent = new Intent(parent.context, RestaurantDetailsActivity.class);
            intent.putExtra("fromType", parent.fromType);
            intent.putExtra("categoryIndex", parent.categoryIndex);
            intent.putExtra("branchId", "");
            parent.context.startActivity(intent);
        }
    }
}
