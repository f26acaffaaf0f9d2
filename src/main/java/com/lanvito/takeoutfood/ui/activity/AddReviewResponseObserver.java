package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.bean.resp.PackageOrderResp;
import com.lanvito.takeoutfood.listener.NetErrorListener;
import com.lanvito.takeoutfood.utils.ResponseObserver;

/**
 * The package order being reviewed: on success the page is filled from it, otherwise the message
 * is shown and the error page stays.
 */
class AddReviewResponseObserver extends ResponseObserver<PackageOrderResp> {
    final AddReviewActivity activity;

    AddReviewResponseObserver(AddReviewActivity activity, NetErrorListener listener) {
        super(listener);
        this.activity = activity;
    }

    @Override
    public void onSuccess(PackageOrderResp response) {
        if (response.errorCode == 0 && response.data != null) {
            activity.mdata = response.data;
            activity.showSuccess();
            activity.fullView();
        } else {
            activity.toast(response.message);
            activity.showError();
        }
    }
}
