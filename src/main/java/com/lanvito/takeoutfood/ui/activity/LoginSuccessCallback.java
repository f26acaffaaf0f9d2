/*
 * Handles the login reply. On errorCode 0 it stores the customer id and token in UserPrefs, caches
 * the phone under "cache_phone" and loads the person's info. The server message is toasted whether
 * or not the login succeeded.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.bean.resp.LoginResp;
import com.lanvito.takeoutfood.utils.ResponseObserver;
import com.lanvito.takeoutfood.utils.SpUtils;
import com.lanvito.takeoutfood.utils.UserPrefs;

class LoginSuccessCallback extends ResponseObserver<LoginResp> {
    final LoginActivity activity; final String phone;

    LoginSuccessCallback(LoginActivity activity, String phone) {
        this.activity = activity; this.phone = phone;
    }

    @Override
    public void onSuccess(LoginResp loginResp) {
        if (loginResp.errorCode == 0) {
            UserPrefs.setCustomerId(loginResp.data.customerId);
            activity.customerId = loginResp.data.customerId;
            UserPrefs.setUserToken(loginResp.data.token);
            SpUtils.putString("cache_phone", phone);
            activity.doGetPersonInfo();
        }
        activity.toast(loginResp.message);
    }
}
