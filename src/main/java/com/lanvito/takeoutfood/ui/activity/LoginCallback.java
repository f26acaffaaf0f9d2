/*
 * Login response observer for LoginActivity. When errorCode is 0 it records an analytics event,
 * saves the customer id and token in UserPrefs, opens the screen that requested login and
 * finishes. Any other errorCode shows the server message as a toast.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.bean.resp.LoginResp;
import com.lanvito.takeoutfood.utils.ResponseObserver;
import com.lanvito.takeoutfood.utils.UserPrefs;
import com.umeng.analytics.MobclickAgent;

/**
 * 登录的响应回调。
 */
class LoginCallback extends ResponseObserver<LoginResp> {
    final LoginActivity activity;

    LoginCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(LoginResp loginResp) {
        if (loginResp.errorCode == 0) {
            MobclickAgent.onEvent(activity.getApplicationContext(), "SetPhoneAfterWechatLogin");
            // The id and token are written before openRequestedActivity and finish run.
            UserPrefs.setCustomerId(loginResp.data.customerId);
            UserPrefs.setUserToken(loginResp.data.token);
            activity.openRequestedActivity();
            activity.finish();
        } else {
            activity.toast(loginResp.message);
        }
    }
}
