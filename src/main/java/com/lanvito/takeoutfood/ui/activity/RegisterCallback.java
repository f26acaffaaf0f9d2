/*
 * Completes registration from FullUserInfoActivity. It always shows the server message, and on
 * success stores the new customer id and token, records the phone as the login account with the
 * phone-login flag set, then asks the activity to load the person info.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.bean.resp.RegisterResp;
import com.lanvito.takeoutfood.utils.ResponseObserver;
import com.lanvito.takeoutfood.utils.SpUtils;
import com.lanvito.takeoutfood.utils.UserPrefs;

class RegisterCallback extends ResponseObserver<RegisterResp> {

    final FullUserInfoActivity activity;
    final String phone;

    RegisterCallback(FullUserInfoActivity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override public void onSuccess(RegisterResp response) {
        activity.toast(response.message);
        if (response.errorCode == 0) {
            UserPrefs.setCustomerId(response.data.customerId);
            activity.customerId = response.data.customerId;

            UserPrefs.setUserToken(response.data.token);
            //保存手机号
            UserPrefs.setLoginAccount(phone);
            SpUtils.putBoolean("isphonelogin", true);
            activity.doGetPersonInfo();
        }
    }
}
