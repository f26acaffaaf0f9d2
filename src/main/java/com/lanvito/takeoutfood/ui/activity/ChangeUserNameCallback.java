/*
 * Shows the server message for a user name change in every case. It closes ChangeUserNameActivity
 * only when errorCode is 0, so otherwise the screen stays open for another try.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.bean.resp.BaseResp;
import com.lanvito.takeoutfood.utils.ResponseObserver;

class ChangeUserNameCallback extends ResponseObserver<BaseResp> {

    final ChangeUserNameActivity activity;

    ChangeUserNameCallback(final ChangeUserNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(final BaseResp resp) {
        activity.toast(resp.message);
        if (resp.errorCode == 0) {
            activity.finish();
        }
    }
}
