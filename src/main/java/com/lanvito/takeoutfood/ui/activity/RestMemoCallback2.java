package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.bean.resp.RestMemoResp;
import com.lanvito.takeoutfood.utils.ResponseObserver;

class RestMemoCallback2 extends ResponseObserver<RestMemoResp> {
    final RestaurantMemoActivity activity;

    RestMemoCallback2(RestaurantMemoActivity thisRef) {
        this.activity = thisRef;
    }

    @Override
    public void onSuccess(RestMemoResp restMemoResp) {
        RestMemoResp.DataBean data = restMemoResp.data;
        // The memos are shown whenever the reply holds a list, an empty one too (the footer row adds
        // the first memo). Otherwise null is passed. showSuccess runs in both cases.
        if(data != null && data.restMemo != null){
            activity.showMemos(restMemoResp.data.restMemo);
        }else{
            activity.showMemos(null);
        }
        activity.showSuccess();
    }
}
