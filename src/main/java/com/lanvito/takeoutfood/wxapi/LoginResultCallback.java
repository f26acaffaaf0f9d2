/*
 * Handles the server's answer to a WeChat-code login. On errorCode 0 it stores whichever of token
 * and customer id are non-empty and asks the owning WXEntryActivity to fetch the profile, which
 * continues in UserInfoCallback. Any other code sends the user to FullUserInfoActivity to complete
 * their details and closes the entry activity.
 */
package com.lanvito.takeoutfood.wxapi;

import android.content.Intent;
import android.text.TextUtils;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.LanvitoApplication;
import com.lanvito.takeoutfood.bean.resp.LoginResp;
import com.lanvito.takeoutfood.ui.activity.FullUserInfoActivity;
import com.lanvito.takeoutfood.utils.ResponseObserver;
import com.lanvito.takeoutfood.utils.SpUtils;
import com.lanvito.takeoutfood.utils.ToastUtils;
import com.lanvito.takeoutfood.utils.UserPrefs;
import com.umeng.analytics.MobclickAgent;

class LoginResultCallback extends ResponseObserver<LoginResp> {

    /**
     * The owning activity, used to start the follow-up profile request, as the Intent context, and
     * to finish it.
     */
    final WXEntryActivity entryActivity;

    LoginResultCallback(WXEntryActivity entryActivity) {
        this.entryActivity = entryActivity;
    }

    @Override
    public void onSuccess(LoginResp loginResp) {
        if (loginResp.errorCode == 0) {
            // Empty values are skipped, so a reply lacking them leaves the previously saved prefs
            // untouched.
            if (!TextUtils.isEmpty(loginResp.data.token)) {
                UserPrefs.setUserToken(loginResp.data.token);
            }
            if (!TextUtils.isEmpty(loginResp.data.customerId)) {
                UserPrefs.setCustomerId(loginResp.data.customerId);
            }

            // The entry activity is not finished here; UserInfoCallback finishes it once the
            // profile arrives.
            entryActivity.loadUserInfo();

            MobclickAgent.onEvent(LanvitoApplication.getAppContext(), "LoginViaWechat", "不需要绑定手机号");
        } else {
            ToastUtils.show(R.string.wx_login_tips);

            MobclickAgent.onEvent(LanvitoApplication.getAppContext(), "LoginViaWechat", "需要绑定手机号");

            Intent intent = new Intent(entryActivity, FullUserInfoActivity.class);
            // Carries the saved isFromHomeAddr_refresh flag on to the completion screen.
            intent.putExtra("is_from_homeaddr", SpUtils.getBoolean("isFromHomeAddr_refresh"));
            intent.putExtra("is_wx_login_full", true);
            entryActivity.startActivity(intent);
            entryActivity.finish();
        }
    }
}
