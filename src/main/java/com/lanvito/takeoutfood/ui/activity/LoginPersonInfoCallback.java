/*
 * Handles the profile reply after a login. On success it binds the push alias, stores any invite
 * data, and then branches: an account with neither phone nor email sends the LoginActivity to
 * sign-up mode, otherwise the user and login details are saved and the requested screen opens.
 * Non-zero error codes change nothing here.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.lanvito.takeoutfood.LanvitoApplication;
import com.lanvito.takeoutfood.bean.User;
import com.lanvito.takeoutfood.bean.resp.InviteResp;
import com.lanvito.takeoutfood.bean.resp.PersonInfo;
import com.lanvito.takeoutfood.utils.JsonUtils;
import com.lanvito.takeoutfood.utils.ResponseObserver;
import com.lanvito.takeoutfood.utils.SpUtils;
import com.lanvito.takeoutfood.utils.UserPrefs;

class LoginPersonInfoCallback extends ResponseObserver<PersonInfo> {

    final LoginActivity activity;

    LoginPersonInfoCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override public void onSuccess(PersonInfo response) {
        if (response.errorCode == 0) {
            User user = response.data.user;
            //登錄成功 綁定別名
            if (!TextUtils.isEmpty(user.customerId)) {
                // The alias is bound only when a customer id is present, so an empty alias is
                // never sent.
                JPushInterface.setAlias(LanvitoApplication.getAppContext(), 1122, user.customerId);
            }
            //保存邀請碼
            InviteResp.InviteBean invite = response.data.invite;
            if (invite != null) {
                SpUtils.putString("invite_data", JsonUtils.toJson2(invite));
            }

            if (TextUtils.isEmpty(user.mobile) && TextUtils.isEmpty(user.mail)){
                activity.showSignUpMode();
            }else {
                UserPrefs.saveUser(activity.getApplicationContext(), user);
                UserPrefs.setLoginRegisterCode(user.regionsCode);
                // The phone-login flag and the typed account are stored only for non-WeChat
                // logins, so a WeChat sign-in leaves the earlier saved account as it was.
                if (!activity.isWxChatLoginNew) {//非微信登录记录登录状态
                    SpUtils.putBoolean("isphonelogin", activity.IsPhoneLogin);
                    //保存手机号
                    UserPrefs.setLoginAccount(activity.editMobile.getText().toString().trim());
                }

                activity.openRequestedActivity();
                activity.finish();
            }
        }
    }
}
