/*
 * Opens the restaurant details screen once the merchant lookup answers. A failed or empty reply
 * does nothing. Status "02" first goes through DialogUtils.fetchAndNotify with the branchId, and
 * the screen is opened by MerchantOpenCallback when its onResult runs. Any other status opens the
 * screen at once.
 */
package com.lanvito.takeoutfood.utils;

import android.app.Activity;
import android.content.Intent;

import com.lanvito.takeoutfood.bean.resp.MerchantIdResp;
import com.lanvito.takeoutfood.ui.activity.RestaurantDetailsActivity;

class MerchantIdObserver extends ResponseObserver<MerchantIdResp> {

    final Activity activity;
    final String fromType;
    final String tabType;
    final String categoryIndex;

    MerchantIdObserver(Activity activity, String fromType, String tabType, String categoryIndex) {
        this.activity = activity;
        this.fromType = fromType;
        this.tabType = tabType;
        this.categoryIndex = categoryIndex;
    }

    @Override
    public void onSuccess(MerchantIdResp resp) {
        // A non-zero errorCode or a missing payload returns silently, with no navigation.
        if (resp == null || resp.errorCode != 0 || resp.data == null) {
            return;
        }
        if (resp.data.status.equals("02")) {
            DialogUtils.fetchAndNotify(
                    activity,
                    resp.data.branchId,
                    new MerchantOpenCallback(this, resp)
            );
            return;
        }
        if (resp.errorCode == 0 && resp.data != null) {
            Intent intent = new Intent(activity, RestaurantDetailsActivity.class);
            intent.putExtra("fromType", fromType);
            intent.putExtra("tabType", tabType);
            // The screen is shown as display-only only when the status is "03".
            intent.putExtra("isOnlyShow", resp.data.status.equals("03"));
            intent.putExtra("categoryIndex", categoryIndex);
            // The branchId extra carries the response's restaurantId.
            intent.putExtra("branchId", resp.data.restaurantId);
            intent.putExtra("deliveryArea", resp.data.deliveryArea);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, RestaurantDetailsActivity.class);
            intent.putExtra("fromType", fromType);
            intent.putExtra("isOnlyShow", resp.data.status.equals("03"));
            intent.putExtra("categoryIndex", categoryIndex);
            intent.putExtra("branchId", "");
            activity.startActivity(intent);
        }
    }
}
