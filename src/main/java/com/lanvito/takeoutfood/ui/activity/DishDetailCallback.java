/*
 * Handles a successful dish-detail response by passing it to FoodDataRunnable one second later;
 * errors go to the NetErrorListener given to the parent.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.bean.DishesResp;
import com.lanvito.takeoutfood.listener.NetErrorListener;
import com.lanvito.takeoutfood.utils.ResponseObserver;

class DishDetailCallback extends ResponseObserver<DishesResp>{

    final FoodDetailActivity activity;

    DishDetailCallback(FoodDetailActivity activity, NetErrorListener listener) {
        super(listener);
        this.activity = activity;
    }

    /**
     * postDelayed on the price view runs FoodDataRunnable on the UI thread 1000 ms later.
     */
    @Override
    public void onSuccess(DishesResp t) {
        activity.mTvOriginalPrice.postDelayed(new FoodDataRunnable(this,t),1000);
    }
}
