/*
 * Toasts the server message for any reply to the preference screen's request and closes the screen
 * only when errorCode is 0.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.bean.resp.BaseResp;
import com.lanvito.takeoutfood.utils.ResponseObserver;

class FinishOnSuccessCallback2 extends ResponseObserver<BaseResp> {
    final PreferenceActivity activity;

    FinishOnSuccessCallback2(PreferenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResp resp) {
        activity.toast(resp.message);
        if (resp.errorCode == 0) {
            activity.finish();
        }
    }
}
