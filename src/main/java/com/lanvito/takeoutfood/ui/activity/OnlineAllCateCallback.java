/*
 * Loads the online category list into OnlineAllCateActivity.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.bean.resp.OnLineAllCateResp;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.ResponseObserver;

class OnlineAllCateCallback extends ResponseObserver<OnLineAllCateResp> {
    final OnlineAllCateActivity activity;
    OnlineAllCateCallback(final OnlineAllCateActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onSuccess(OnLineAllCateResp onLineAllCateResp) {
        // On errorCode 0, null data or an empty list returns without touching the activity;
        // otherwise the list is stored in orData and passed to initLinkage. A nonzero code shows
        // the server message.
        if (onLineAllCateResp.errorCode == 0) {
            if (onLineAllCateResp.data == null
                    || LocaleUtils.isEmptyList(onLineAllCateResp.data.list)) return;
            activity.orData = onLineAllCateResp.data.list;
            activity.initLinkage(onLineAllCateResp.data.list);
        } else {
            activity.toast(onLineAllCateResp.message);
        }
    }
}
