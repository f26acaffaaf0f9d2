/*
 * Receives the restaurant detail response for RestaurantDetailsActivity. A good response goes to
 * loadRestaurantData; anything else shows the server message and closes the screen.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.bean.resp.RestaurantDetailsResp;
import com.lanvito.takeoutfood.listener.NetErrorListener;
import com.lanvito.takeoutfood.utils.ResponseObserver;
import com.lanvito.takeoutfood.utils.ToastUtils;

class RestaurantDetailsCallback2 extends ResponseObserver<RestaurantDetailsResp> {
    final RestaurantDetailsActivity activity;

    RestaurantDetailsCallback2(RestaurantDetailsActivity activity, NetErrorListener netErrorListener) {
        super(netErrorListener);
        this.activity = activity;
    }

    @Override
    public void onSuccess(RestaurantDetailsResp respBody) {
        // Both errorCode 0 and non-null data are required, so a zero code with null data also ends
        // in the toast and finish.
        if (respBody.errorCode == 0 && respBody.data != null) {
            this.activity.loadRestaurantData(respBody);

            return;
        }
        ToastUtils.show(respBody.message);
        this.activity.finish();
    }

    @Override
    public void onFail(Throwable e) {
        super.onFail(e);
    }
}
