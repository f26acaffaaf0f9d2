/*
 * Sets up the restaurant page from a server check. errorCode 0 shows the search box and cart and
 * attaches the search touch listener. With a non-empty branchId it also loads branch info and
 * passes the cart view its branch and lanvito ids. Any other code hides both views and detaches
 * the listener.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.lanvito.takeoutfood.bean.resp.BaseResp;
import com.lanvito.takeoutfood.listener.NetErrorListener;
import com.lanvito.takeoutfood.utils.ResponseObserver;
import com.lanvito.takeoutfood.widget.loading.NoCityCallback;

class RestaurantDetailsCartCallback extends ResponseObserver<BaseResp> {
    final RestaurantDetailsActivity activity;

    RestaurantDetailsCartCallback(RestaurantDetailsActivity restaurantDetailsActivity, NetErrorListener netErrorListener) {
        super(netErrorListener);
        activity = restaurantDetailsActivity;
    }

    @Override
    public void onSuccess(BaseResp baseResp) {
        if (baseResp.errorCode == 0) {
            activity.tvSearch.setVisibility(View.VISIBLE);
            activity.cartView.setVisibility(View.VISIBLE);
            activity.tvSearch.setOnTouchListener(activity.touchListener);
            // 注册监听器

            if (!TextUtils.isEmpty(activity.branchId)) {
                activity.loadBranchInfo();
                activity.cartView.setAddCartBranchId(activity.getAddCartBranchId());
                activity.cartView.setAddCartLanvitoId(activity.getAddCartLanvitoId());
            }
        } else {
            // The no-city placeholder, with the server message as its tip, appears only when a
            // message was sent; with an empty message the views are still hidden.
            if (!TextUtils.isEmpty(baseResp.message)) {
                NoCityCallback.setTips(baseResp.message);
                activity.mBaseLoadService.showCallback(NoCityCallback.class);
            }
            activity.tvSearch.setVisibility(View.GONE);
            activity.cartView.setVisibility(View.GONE);
            activity.tvSearch.setOnTouchListener(null);
        }
    }
}
