package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.bean.resp.RestMemoResp;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.ResponseObserver;

class RestMemoCallback2 extends ResponseObserver<RestMemoResp> {
    final RestaurantMemoActivity activity;

    RestMemoCallback2(RestaurantMemoActivity thisRef) {
        this.activity = thisRef;
    }

    @Override
    public void onSuccess(RestMemoResp restMemoResp) {
        RestMemoResp.DataBean data = restMemoResp.data;
        // The memo is shown only when data exists and setServiceLanguage returns false for it.
        // Otherwise null is passed. showSuccess runs in both cases.
        if(data != null && !LocaleUtils.isEmptyList(data.restMemo)){
            activity.showMemos(restMemoResp.data.restMemo);
        }else{
            activity.showMemos(null);
        }
        activity.showSuccess();
    }
}
