/*
 * Response observer for saving a restaurant memo; on success it asks the activity to reload its
 * memos through loadMemos, so the list is fetched again.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.bean.resp.BaseResp;
import com.lanvito.takeoutfood.utils.ResponseObserver;

class RestaurantMemoSaveCallback extends ResponseObserver<BaseResp> {

    final RestaurantMemoActivity activity;

    RestaurantMemoSaveCallback(RestaurantMemoActivity residual) {
        super();
        activity = residual;
    }


    @Override
    public void onSuccess(BaseResp resp) {
        //重新请求并显示
        activity.loadMemos();
    }
}
