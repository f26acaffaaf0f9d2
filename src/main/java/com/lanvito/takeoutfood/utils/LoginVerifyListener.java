/*
 * Receives the verification SDK result for logging in with the current number, records an
 * analytics event for every result, and on success stores the returned content as the user phone
 * before calling requestJVerifyLogin, which relies on that phone.
 */
package com.lanvito.takeoutfood.utils;

import cn.jiguang.verifysdk.api.VerifyListener;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.LanvitoApplication;
import com.lanvito.takeoutfood.listener.LoginListener;
import com.umeng.analytics.MobclickAgent;

class LoginVerifyListener implements VerifyListener {
    final LoginManager host;
    final LoginListener listener;

    LoginVerifyListener(LoginManager host, LoginListener listener) {
        this.host = host;
        this.listener = listener;
    }

    @Override
    public void onResult(int code, String content, String operator) {
        MobclickAgent.onEvent(LanvitoApplication.getAppContext(), "LoginWithCurrentNumber");
        // Codes other than 6000 and 60001 produce only the analytics event.
        if (code == 6000) {//验证成功
            host.userPhone = content;
            host.requestJVerifyLogin();
            ToastUtils.show(LocaleUtils.isChineseLanguage() ? "已验证" : "Verified");
        } else if (code == 60001) {//错误
            // The error goes to the listener passed to the constructor, not to
            // LoginManager.loginCallback.
            if (listener != null) {
                listener.onLoginEoor();
            }
            ToastUtils.show(R.string.lanvito_login_sdk_auth_login_error);
        }
    }
}
