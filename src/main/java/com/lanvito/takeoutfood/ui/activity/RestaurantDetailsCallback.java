/*
 * Merges recently ordered dishes into the restaurant details before the screen renders them.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.bean.resp.RecentDishesResp;
import com.lanvito.takeoutfood.bean.resp.RestaurantDetailsResp;
import com.lanvito.takeoutfood.listener.NetErrorListener;
import com.lanvito.takeoutfood.utils.ResponseObserver;

class RestaurantDetailsCallback  extends ResponseObserver<RecentDishesResp> {
    final RestaurantDetailsActivity activity;
    final RestaurantDetailsResp resp;
    RestaurantDetailsCallback(final RestaurantDetailsActivity activity, final NetErrorListener listener, final RestaurantDetailsResp resp) {
        super(listener);
        this.activity = activity;
        this.resp = resp;
    }

    @Override
    public void onSuccess(RecentDishesResp recentDishesResp) {
        // Merging happens before initResData, so the rendered data already includes the recent
        // dishes.
        activity.mergeLastFoods(recentDishesResp, resp);
        activity.initResData(resp);
    }

    @Override
    public void onFail(Throwable e) {
        // On failure the screen still renders with the unmerged details, and the base error
        // handling runs after that.
        activity.initResData(resp);
        super.onFail(e);
    }
}
