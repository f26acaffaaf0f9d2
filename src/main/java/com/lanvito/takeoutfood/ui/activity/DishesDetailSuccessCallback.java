/*
 * Handles a dish reply for DishesDetailActivity; network errors go to the given NetErrorListener
 * through the base class.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.bean.DishesResp;
import com.lanvito.takeoutfood.listener.NetErrorListener;
import com.lanvito.takeoutfood.utils.ResponseObserver;

class DishesDetailSuccessCallback extends ResponseObserver<DishesResp> {
    final DishesDetailActivity activity;

    DishesDetailSuccessCallback(DishesDetailActivity activity, NetErrorListener listener) {
        super(listener);
        this.activity = activity;
    }

    @Override
    public void onSuccess(DishesResp resp) {
        // Posted on mTvAddCart with a 1000 ms delay, so DishesResultRunnable applies the reply one
        // second later on the view's thread.
        activity.mTvAddCart.postDelayed(new DishesResultRunnable(this, resp), 1000);
    }
}
