/*
 * Handles the server response to the verification login: a zero errorCode saves the user token and
 * customer id through UserPrefs and then asks the LoginManager for the person info, while a
 * nonzero code or a failed request notifies LoginManager.loginCallback.
 */
package com.lanvito.takeoutfood.utils;

import com.lanvito.takeoutfood.bean.resp.JVerifyResp;

import io.reactivex.annotations.NonNull;

class JVerifyLoginSubscriber extends ResponseObserver<JVerifyResp> {
    final LoginManager host;

    JVerifyLoginSubscriber(LoginManager host) {
        this.host = host;
    }

    @Override
    public void onSuccess(@NonNull JVerifyResp jVerifyResp) {
        // A nonzero errorCode stores nothing; loginCallback is notified of the error and cleared.
        if (jVerifyResp.errorCode == 0) {
            //保存用户token信息
            UserPrefs.setUserToken(jVerifyResp.data.token);
            // Prefixing with "" turns the customer id into the string UserPrefs stores.
            UserPrefs.setCustomerId("" + jVerifyResp.data.customerId);
            //获取用户信息
            host.requestPersonInfo();
        } else if (LoginManager.loginCallback != null) {
            LoginManager.loginCallback.onLoginEoor();
            LoginManager.loginCallback = null;
        }
    }

    @Override
    public void onFail(@NonNull Throwable t) {
        super.onFail(t);
        // Clearing the static callback after notifying it keeps a later result from reaching the
        // same listener again.
        if (LoginManager.loginCallback != null) {
            LoginManager.loginCallback.onLoginEoor();
            LoginManager.loginCallback = null;
        }
    }
}
