/*
 * Reply handler for setting a phone number after a WeChat login. On errorCode 0 it logs an
 * analytics event, stores the returned customerId and token in UserPrefs and finishes; otherwise
 * it toasts the message.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.bean.resp.LoginResp;
import com.lanvito.takeoutfood.utils.ResponseObserver;
import com.lanvito.takeoutfood.utils.UserPrefs;
import com.umeng.analytics.MobclickAgent;

class WechatBindCallback extends ResponseObserver<LoginResp> {
    final FullUserInfoActivity activity;

     WechatBindCallback(final FullUserInfoActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(final LoginResp loginResp) {
        if (loginResp.errorCode == 0) {

            //记录用户行为：微信登录设置手机号
            MobclickAgent.onEvent(this.activity.getApplicationContext(), "SetPhoneAfterWechatLogin");

            // data is read without a null check, so a reply with errorCode 0 must carry it.
            UserPrefs.setCustomerId(loginResp.data.customerId);
            UserPrefs.setUserToken(loginResp.data.token);
            this.activity.finish();
        } else {
            this.activity.toast(loginResp.message);
        }
    }
}
