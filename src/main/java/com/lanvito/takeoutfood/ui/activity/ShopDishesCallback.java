/*
 * Receives the dish list for ShopDetailActivity, passing the NetErrorListener up to
 * ResponseObserver, and hands the reply to ShopDetailDataRunnable, which runs one second later on
 * the UI thread through mTvAddCart.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.bean.DishesResp;
import com.lanvito.takeoutfood.listener.NetErrorListener;
import com.lanvito.takeoutfood.utils.ResponseObserver;

class ShopDishesCallback extends ResponseObserver<DishesResp> {
    final ShopDetailActivity activity;

    ShopDishesCallback(ShopDetailActivity thisRef, NetErrorListener errorListener) {
        super(errorListener);
        this.activity = thisRef;
    }

    @Override
    public void onSuccess(DishesResp dishesResp) {
        activity.mTvAddCart.postDelayed(new ShopDetailDataRunnable(this, dishesResp), 1000);
    }
}
