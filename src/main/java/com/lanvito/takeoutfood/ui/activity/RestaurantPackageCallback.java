/*
 * First step of a two-request chain for RestaurantPackageActivity. When this response has error
 * code 0, it fetches the restaurant list with the same request body and hands the result to
 * RestaurantListCallback. Otherwise it turns load-more off and shows the no-city state.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.text.TextUtils;

import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.bean.resp.BaseResp;
import com.lanvito.takeoutfood.listener.NetErrorListener;
import com.lanvito.takeoutfood.utils.ResponseObserver;
import com.lanvito.takeoutfood.utils.RxTransformers;
import com.lanvito.takeoutfood.widget.loading.NoCityCallback;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import okhttp3.RequestBody;

class RestaurantPackageCallback extends ResponseObserver<BaseResp> {
    final RequestBody call;
    final RestaurantPackageActivity activity;

    RestaurantPackageCallback(RestaurantPackageActivity activity, NetErrorListener netErrorListener, RequestBody call) {
        super(netErrorListener);
        this.activity = activity;
        this.call = call;
    }

    @Override
    public void onSuccess(BaseResp response) {
        if (response.errorCode == 0) {
            // The follow-up request is bound to the activity's destroy, and the activity itself
            // serves as the NetErrorListener for it.
            ApiClient.getInstance().fetchRestaurantV(this.call).compose(RxTransformers.bindUntilDestroy((RxAppCompatActivity) this.activity)).subscribe(new RestaurantListCallback(this, this.activity));
            return;
        }
        this.activity.refreshLayout.setEnableLoadMore(false);
        // An empty message keeps whatever tip NoCityCallback already holds.
        if (!TextUtils.isEmpty(response.message)) {
            NoCityCallback.setTips(response.message);
        }
        this.activity.mPackResaService.showCallback(NoCityCallback.class);
    }
}
