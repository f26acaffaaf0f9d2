/*
 * Handles the reply to a third-party login from LoginActivity. A zero error code stores any token
 * and customer id and goes on to load the profile; any other code is taken as needing a phone
 * binding and opens FullUserInfoActivity with the login type and partnership id, then closes the
 * login screen. Both paths log an analytics event.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.lanvito.takeoutfood.LanvitoApplication;
import com.lanvito.takeoutfood.bean.resp.LoginResp;
import com.lanvito.takeoutfood.utils.ResponseObserver;
import com.lanvito.takeoutfood.utils.SpUtils;
import com.lanvito.takeoutfood.utils.UserPrefs;
import com.umeng.analytics.MobclickAgent;

class WechatLoginCallback extends ResponseObserver<LoginResp> {

    final LoginActivity activity;
    final String type;
    final String partnershipId;
    WechatLoginCallback(LoginActivity activity, String type, String partnershipId) {
        this.activity = activity;
        this.type = type;
        this.partnershipId = partnershipId;
    }

    @Override public void onSuccess(LoginResp response) {
        if (response.errorCode == 0) {
            if (!TextUtils.isEmpty(response.data.token)) {
                UserPrefs.setUserToken(response.data.token);
            }
            if (!TextUtils.isEmpty(response.data.customerId)) {
                UserPrefs.setCustomerId(response.data.customerId);
            }
            activity.doGetPersonInfo();
            // The event value records whether a phone binding was needed.
            MobclickAgent.onEvent(LanvitoApplication.getAppContext(), "LoginViaWechat", "不需要绑定手机号");
        } else {
            MobclickAgent.onEvent(LanvitoApplication.getAppContext(), "LoginViaWechat", "需要绑定手机号");
            //注册界面
            Intent intent = new Intent(activity, FullUserInfoActivity.class);
            // Along with the home-address refresh flag and isGoogle set to true, the partnership
            // id goes under the key parnershipId, so whatever reads it must use that spelling.
            intent.putExtra("is_from_homeaddr", SpUtils.getBoolean("isFromHomeAddr_refresh"));
            intent.putExtra("isGoogle", true);
            intent.putExtra("type", type);
            intent.putExtra("parnershipId", partnershipId);
            activity.startActivity(intent);
            activity.finish();
        }
    }

    @Override public void onFail(Throwable t) {
        super.onFail(t);
    }
}
