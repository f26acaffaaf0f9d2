/*
 * Network callback for a restaurant details request; it hands usable responses to
 * FoodDetailActivity.initResData.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.bean.resp.RestaurantDetailsResp;
import com.lanvito.takeoutfood.listener.NetErrorListener;
import com.lanvito.takeoutfood.utils.BaseCallback;

class FoodDetailResponseCallback extends BaseCallback<RestaurantDetailsResp> {
    final FoodDetailActivity activity;

    FoodDetailResponseCallback(FoodDetailActivity activity,NetErrorListener listener) {
        super(listener);
        this.activity = activity;
    }

    @Override
    public void onSuccess(RestaurantDetailsResp resp) {
        // Only errorCode 0 with non-null data reaches the activity; any other successful reply is
        // dropped here.
        if (resp.errorCode == 0 && resp.data != null) {
            activity.initResData(resp);
        }
    }

    @Override
    public void onFail(Throwable e) {
        // Failures go to the base callback, which was given the NetErrorListener at construction.
        super.onFail(e);
    }
}
