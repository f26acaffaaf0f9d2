/*
 * Handles the merchant-id lookup started from JpushJumpCallback. In both outcomes it opens
 * RestaurantDetailsActivity with fromType "10" and then finishes the caller's activity.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.content.Intent;

import com.lanvito.takeoutfood.bean.resp.MerchantIdResp;
import com.lanvito.takeoutfood.utils.ResponseObserver;

class MerchantIdCallback2 extends ResponseObserver<MerchantIdResp> {
    final JpushJumpCallback parent;

    MerchantIdCallback2(JpushJumpCallback callback) {
        this.parent = callback;
    }

    @Override
    public void onSuccess(MerchantIdResp respBody) {
        Intent intent;
        // A good response needs errorCode 0 and non-null data; it passes the restaurant id, the
        // delivery area and tab 0. Otherwise branchId is empty and no tab or delivery area is
        // sent.
        if (respBody.errorCode == 0 && respBody.data != null) {
            intent = new Intent(this.parent.context, RestaurantDetailsActivity.class);
            intent.putExtra("fromType", "10");
            intent.putExtra("tabType", 0);
            intent.putExtra("branchId", respBody.data.restaurantId);
            intent.putExtra("deliveryArea", respBody.data.deliveryArea);
            this.parent.context.startActivity(intent);
        } else {
            intent = new Intent(this.parent.context, RestaurantDetailsActivity.class);
            intent.putExtra("fromType", "10");
            intent.putExtra("branchId", "");
            this.parent.context.startActivity(intent);
        }
        // This runs after either branch, so the launching activity is closed even when the lookup
        // returned an error code.
        this.parent.activity.finish();
    }
}
