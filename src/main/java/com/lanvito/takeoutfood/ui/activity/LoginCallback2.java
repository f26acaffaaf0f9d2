package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.bean.resp.BaseResp;
import com.lanvito.takeoutfood.utils.ResponseObserver;

/**
 * Reply to "reset forgotten password": once the new password is set, logs in with it.
 */
class LoginCallback2 extends ResponseObserver<BaseResp> {
    final LoginActivity activity;
    final String loginName;
    final String password;

    LoginCallback2(LoginActivity activity, String loginName, String password) {
        this.activity = activity;
        this.loginName = loginName;
        this.password = password;
    }

    @Override
    public void onSuccess(BaseResp resp) {
        activity.toast(resp.message);
        if (resp.errorCode == 0) {
            // Password login mode, so the login request carries the new password.
            activity.DOLOGINMODE = 1;
            activity.loginWithCredentials(loginName, password);
        }
    }
}
