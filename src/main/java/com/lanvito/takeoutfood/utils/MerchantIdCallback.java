/*
 * Routes to a restaurant's detail screen once a merchant lookup replies. With status "02" it first
 * calls DialogUtils.fetchAndNotify with the branch id and leaves navigation to
 * MerchantNavigationCallback, which reads this object's fields. Any other status opens
 * RestaurantDetailsActivity at once. A reply that is null, has a nonzero errorCode or has no data
 * opens nothing.
 */
package com.lanvito.takeoutfood.utils;

import android.content.Context;
import android.content.Intent;

import com.lanvito.takeoutfood.bean.resp.MerchantIdResp;
import com.lanvito.takeoutfood.ui.activity.RestaurantDetailsActivity;

class MerchantIdCallback extends ResponseObserver<MerchantIdResp> {
    final String categoryIndex;
    final String tabType;
    final String fromType;
    final Context context;

    MerchantIdCallback(final Context context, final String fromType,
                       final String tabType, final String categoryIndex) {
        this.context = context;
        this.fromType = fromType;
        this.tabType = tabType;
        this.categoryIndex = categoryIndex;
    }

    @Override
    public void onSuccess(MerchantIdResp resp) {
        if (resp != null && resp.errorCode == 0 && resp.data != null) {
            // status must be non-null here, because equals is called on it.
            if (resp.data.status.equals("02")) {
                DialogUtils.fetchAndNotify(context, resp.data.branchId,
                        new MerchantNavigationCallback(this, resp)
                );
            } else {
                if (resp.errorCode == 0 && resp.data != null) {
                    Intent intent = new Intent(context, RestaurantDetailsActivity.class);
                    intent.putExtra("fromType", fromType);
                    intent.putExtra("tabType", tabType);
                    // Only status "03" sets isOnlyShow to true.
                    intent.putExtra("isOnlyShow",
                            resp.data.status.equals("03"));
                    intent.putExtra("categoryIndex", categoryIndex);
                    // The branchId extra carries the reply's restaurantId, not its branchId.
                    intent.putExtra("branchId", resp.data.restaurantId);
                    intent.putExtra("deliveryArea", resp.data.deliveryArea);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, RestaurantDetailsActivity.class);
                    intent.putExtra("fromType", fromType);
                    intent.putExtra("isOnlyShow",
                            resp.data.status.equals("03"));
                    intent.putExtra("categoryIndex", categoryIndex);
                    intent.putExtra("branchId", "");
                    context.startActivity(intent);
                }
            }
        }
    }
}
