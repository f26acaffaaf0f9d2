/*
 * Handles the reply to a code check during login. On errorCode 0 it sets the activity's login mode
 * to 1 and logs in with the same phone and code. On any other code it toasts the server message.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.bean.resp.BaseResp;
import com.lanvito.takeoutfood.utils.ResponseObserver;

class CodeLoginCallback extends ResponseObserver<BaseResp> {
    final LoginActivity activity; final String phone; final String code;
    CodeLoginCallback(LoginActivity activity, String phone, String code) {
        this.activity = activity; this.phone = phone; this.code = code;
    }

    @Override
    public void onSuccess(BaseResp resp) {
        if (resp.errorCode == 0) {
            activity.DOLOGINMODE = 1;
            activity.loginWithCredentials(phone, code);
        } else {
            activity.toast(resp.message);
        }
    }
}
