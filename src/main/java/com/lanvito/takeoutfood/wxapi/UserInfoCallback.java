/*
 * Finishes the WeChat login once the profile arrives. Every errorCode 0 reply posts
 * CloseLoginEvent and then closes the entry activity. A user with neither mobile nor mail is
 * routed to FullUserInfoActivity. Otherwise the user is saved, bound as a push alias and given the
 * invite, and a run of EventBus messages tells other screens to refresh before LoginManager is
 * told of success. A non-zero error code does nothing here and leaves the entry activity open.
 */
package com.lanvito.takeoutfood.wxapi;

import android.content.Intent;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.LanvitoApplication;
import com.lanvito.takeoutfood.bean.CloseLoginEvent;
import com.lanvito.takeoutfood.bean.MessageEvent;
import com.lanvito.takeoutfood.bean.User;
import com.lanvito.takeoutfood.bean.resp.InviteResp;
import com.lanvito.takeoutfood.bean.resp.PersonInfo;
import com.lanvito.takeoutfood.ui.activity.FullUserInfoActivity;
import com.lanvito.takeoutfood.utils.JsonUtils;
import com.lanvito.takeoutfood.utils.LoginManager;
import com.lanvito.takeoutfood.utils.ResponseObserver;
import com.lanvito.takeoutfood.utils.SpUtils;
import com.lanvito.takeoutfood.utils.ToastUtils;
import com.lanvito.takeoutfood.utils.UserPrefs;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

class UserInfoCallback extends ResponseObserver<PersonInfo> {

    final WXEntryActivity entryActivity;

    UserInfoCallback(WXEntryActivity entryActivity) {
        this.entryActivity = entryActivity;
    }

    @Override
    public void onSuccess(PersonInfo personInfo) {
        if (personInfo.errorCode == 0) {
            // Assumes data and user are non-null whenever errorCode is 0.
            User user = personInfo.data.user;

            EventBus.getDefault().post(new CloseLoginEvent("closeLogin"));

            // Completion is needed only when both contacts are empty; either a mobile or a mail is
            // enough to go straight to saving the user.
            if (TextUtils.isEmpty(user.mobile) && TextUtils.isEmpty(user.mail)) {
                ToastUtils.show(R.string.wx_login_tips);

                MobclickAgent.onEvent(LanvitoApplication.getAppContext(), "LoginViaWechat", "需要绑定手机号");

                Intent intent = new Intent(entryActivity, FullUserInfoActivity.class);
                intent.putExtra("is_from_homeaddr", SpUtils.getBoolean("isFromHomeAddr_refresh"));
                intent.putExtra("is_wx_login_full", true);
                entryActivity.startActivity(intent);
            } else {
                if (!TextUtils.isEmpty(user.customerId)) {
                    // Registers the customer id as the JPush alias; 1122 is passed as the call's
                    // sequence number.
                    JPushInterface.setAlias(LanvitoApplication.getAppContext(), 1122, user.customerId);
                }
                InviteResp.InviteBean invite = personInfo.data.invite;
                if (invite != null) {
                    // Invite data is stored as JSON under invite_data only when present, so an
                    // absent invite leaves any earlier value in place.
                    SpUtils.putString("invite_data", JsonUtils.toJson2(invite));
                }

                UserPrefs.saveUser(LanvitoApplication.getAppContext(), user);

                EventBus.getDefault().post(new MessageEvent(12783628));

                //发消息通知更新
                if (!SpUtils.getBoolean("isFromHomeAddr_refresh")) {
                    // change_login_state is skipped when the home-address flag is set; the flag is
                    // read here before it is cleared below.
                    EventBus.getDefault().post(new MessageEvent("change_login_state"));
                }
                EventBus.getDefault().post(new MessageEvent("reload_discovery"));
                EventBus.getDefault().post(new MessageEvent("refresh_order_list"));
                EventBus.getDefault().post(new MessageEvent("refresh_order_status_main"));

                // Cleared after the events above so the flag does not carry over into the next
                // login.
                SpUtils.putBoolean("isFromHomeAddr_refresh", false);
                LoginManager.notifyLoginSucc();
            }
            // Runs in both branches, after startActivity in the incomplete-profile case, so the
            // completion screen replaces this one.
            entryActivity.finish();
        }
    }
}
