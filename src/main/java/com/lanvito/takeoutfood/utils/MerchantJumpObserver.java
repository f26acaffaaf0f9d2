/*
 * Handles the merchant lookup made for a type 3 message and opens the restaurant details screen. A
 * good response passes the restaurant id and delivery area; any other response opens the screen
 * with an empty branch id. In both cases the calling activity is finished unless it is
 * MainActivity, which stays alive underneath.
 */
package com.lanvito.takeoutfood.utils;

import android.app.Activity;
import android.content.Intent;

import com.lanvito.takeoutfood.bean.resp.MerchantIdResp;
import com.lanvito.takeoutfood.ui.activity.MainActivity;
import com.lanvito.takeoutfood.ui.activity.RestaurantDetailsActivity;

class MerchantJumpObserver extends ResponseObserver<MerchantIdResp> {
    final Activity activity;

    MerchantJumpObserver(Activity activity) {
        super();
        this.activity=activity;
    }

    @Override
    public void onSuccess(MerchantIdResp mercResp) {
        if (mercResp.errorCode == 0 && mercResp.data != null) {
            Intent intent = new Intent(activity, RestaurantDetailsActivity.class);
            intent.putExtra("fromType", "10");
            // Only the successful path sets tabType and deliveryArea; the fallback sends fromType
            // and the empty branchId alone.
            intent.putExtra("tabType", 0);
            intent.putExtra("branchId", mercResp.data.restaurantId);
            intent.putExtra("deliveryArea", mercResp.data.deliveryArea);
            activity.startActivity(intent);
            if (!(activity instanceof MainActivity)) {
                activity.finish();
            }
        } else {
            //获取商家失败 则以空的branchId打开餐厅详情
            Intent intent = new Intent(activity, RestaurantDetailsActivity.class);
            intent.putExtra("fromType", "10");
            intent.putExtra("branchId", "");
            activity.startActivity(intent);
            if (!(activity instanceof MainActivity)) {
                activity.finish();
            }
        }
    }
}
