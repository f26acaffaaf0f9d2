/*
 * Handles the profile response that follows a login. When errorCode is 0 it sets the push alias,
 * stores the invite data and the user, posts login events over EventBus, starts the heartbeat
 * service and finally notifies LoginManager. Any other errorCode is ignored, so nothing is saved
 * or posted.
 */
package com.lanvito.takeoutfood.utils;

import android.content.Intent;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.lanvito.takeoutfood.LanvitoApplication;
import com.lanvito.takeoutfood.bean.CloseLoginEvent;
import com.lanvito.takeoutfood.bean.MessageEvent;
import com.lanvito.takeoutfood.bean.User;
import com.lanvito.takeoutfood.bean.resp.InviteResp;
import com.lanvito.takeoutfood.bean.resp.PersonInfo;
import com.lanvito.takeoutfood.service.HeartMessageService;

import org.greenrobot.eventbus.EventBus;

class LoginSuccessCallback extends ResponseObserver<PersonInfo> {

    /**
     * Supplies the application context and the isFromHomeAddr flag, which decides which event is
     * posted and whether the service starts early.
     */
    final LoginManager loginActivity;

    LoginSuccessCallback(LoginManager loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onSuccess(PersonInfo response) {
        if (response.errorCode == 0) {
            User user = response.data.user;
            // An alias is registered only when the user has a non-empty customerId.
            if (!TextUtils.isEmpty(user.customerId)) {
                JPushInterface.setAlias(LanvitoApplication.getAppContext(), 1122, user.customerId);
            }
            InviteResp.InviteBean invite = response.data.invite;
            if (invite != null) {
                ConfigStore.putString("invite_data", JsonUtils.toJson2(invite));
            }

            UserPrefs.saveUser(loginActivity.appContext, user);
            EventBus.getDefault().post(new MessageEvent(12783628));
            // If the login did not start from the home-address flow, listeners get a
            // change_login_state event; otherwise the heartbeat service is started here when
            // UserPrefs reports a logged-in user.
            if (!loginActivity.isFromHomeAddr) {
                EventBus.getDefault().post(new MessageEvent("change_login_state"));
            } else {
                if (UserPrefs.isLoggedIn()) {
                    Intent serviceIntent = new Intent(loginActivity.appContext, HeartMessageService.class);
                    loginActivity.appContext.startService(serviceIntent);
                }
            }
            EventBus.getDefault().post(new CloseLoginEvent("closeLogin"));
            // Clears the stored login account once the login data has been saved.
            UserPrefs.setLoginAccount("");
            EventBus.getDefault().post(new MessageEvent("reload_discovery"));
            EventBus.getDefault().post(new MessageEvent("refresh_order_list"));
            EventBus.getDefault().post(new MessageEvent("refresh_order_status_main"));
            Intent serviceIntent = new Intent(loginActivity.appContext, HeartMessageService.class);
            loginActivity.appContext.startService(serviceIntent);

            // LoginManager is notified last, after the user is stored and every event is posted.
            LoginManager.notifyLoginSucc();
        }
    }

}
