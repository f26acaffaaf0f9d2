/*
 * Handles the server reply to a password change: it always shows the reply's message, closes the
 * owning activity when errorCode is 0, and otherwise logs an analytics event instead of closing.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.bean.resp.BaseResp;
import com.lanvito.takeoutfood.utils.ResponseObserver;
import com.umeng.analytics.MobclickAgent;

class ChangePasswordCallback extends ResponseObserver<BaseResp> {
    final ChangePasswordActivity activity;

    ChangePasswordCallback(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResp resp) {
        activity.toast(resp.message);
        // Any nonzero errorCode keeps the screen open so the user can try again.
        if (resp.errorCode == 0) {
            activity.finish();
        } else {
            MobclickAgent.onEvent(activity.getApplicationContext(), "MyCount_WrongOldPassword");
        }
    }
}
