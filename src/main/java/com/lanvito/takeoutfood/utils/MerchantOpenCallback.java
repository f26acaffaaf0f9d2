/*
 * Opens restaurant details after the dialog step for status "02". It reads fromType, tabType and
 * categoryIndex from the MerchantIdObserver that created it, and reads the ids from the response
 * saved at creation.
 */
package com.lanvito.takeoutfood.utils;

import android.content.Intent;

import com.lanvito.takeoutfood.bean.resp.MerchantIdResp;
import com.lanvito.takeoutfood.ui.activity.RestaurantDetailsActivity;

class MerchantOpenCallback implements DialogUtils.OnResultListener {

    final MerchantIdObserver observer;
    final MerchantIdResp resp;

    MerchantOpenCallback(MerchantIdObserver observer, MerchantIdResp resp) {
        this.observer = observer;
        this.resp = resp;
    }

    /**
     * The result string is not read. Navigation depends only on the saved response, and no
     * isOnlyShow extra is added on this path.
     */
    @Override
    public void onResult(String result) {
        if (resp.errorCode == 0 && resp.data != null) {
            Intent intent = new Intent(observer.activity, RestaurantDetailsActivity.class);
            intent.putExtra("fromType", observer.fromType);
            intent.putExtra("tabType", observer.tabType);
            intent.putExtra("categoryIndex", observer.categoryIndex);
            // As in the direct path, branchId carries restaurantId, along with deliveryArea.
            intent.putExtra("branchId", resp.data.restaurantId);
            intent.putExtra("deliveryArea", resp.data.deliveryArea);
            observer.activity.startActivity(intent);
        } else {
            Intent intent = new Intent(observer.activity, RestaurantDetailsActivity.class);
            intent.putExtra("fromType", observer.fromType);
            intent.putExtra("categoryIndex", observer.categoryIndex);
            intent.putExtra("branchId", "");
            observer.activity.startActivity(intent);
        }
    }

}
