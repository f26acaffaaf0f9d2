/*
 * Completes phone binding after a WeChat login. On success it records an analytics event, stores
 * the returned customer id and token, and closes the screen. On failure it toasts the server's
 * message.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.bean.resp.LoginResp;
import com.lanvito.takeoutfood.utils.ResponseObserver;
import com.lanvito.takeoutfood.utils.UserPrefs;
import com.umeng.analytics.MobclickAgent;

class PhoneBindObserver extends ResponseObserver<LoginResp> {
    final FullUserInfoActivity activity;

    PhoneBindObserver(FullUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(LoginResp lr) {
        if (lr.errorCode == 0) {
            MobclickAgent.onEvent(activity.getApplicationContext(), "SetPhoneAfterWechatLogin");
            UserPrefs.setCustomerId(lr.data.customerId);
            UserPrefs.setUserToken(lr.data.token);
            activity.finish();
        } else {
            activity.toast(lr.message);
        }
    }
}
