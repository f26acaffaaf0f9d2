/*
 * Handles the personal-info reply for FullUserInfoActivity. On errorCode 0 it registers the
 * customer id as the push alias and caches any invite data as JSON. It then saves the user and
 * closes the screen when a phone or email is present; otherwise it switches the activity to login
 * mode 2 and asks for a phone number. Non-zero codes do nothing here.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.LanvitoApplication;
import com.lanvito.takeoutfood.bean.User;
import com.lanvito.takeoutfood.bean.resp.InviteResp;
import com.lanvito.takeoutfood.bean.resp.PersonInfo;
import com.lanvito.takeoutfood.utils.JsonUtils;
import com.lanvito.takeoutfood.utils.ResponseObserver;
import com.lanvito.takeoutfood.utils.SpUtils;
import com.lanvito.takeoutfood.utils.ToastUtils;
import com.lanvito.takeoutfood.utils.UserPrefs;

class FullUserInfoCallback extends ResponseObserver<PersonInfo> {
    final FullUserInfoActivity activity;

    FullUserInfoCallback(FullUserInfoActivity fulluserinfoactivity) {
        super();
        activity = fulluserinfoactivity;
    }

    @Override
    public void onSuccess(PersonInfo personinfo) {
        if (personinfo.errorCode == 0) {
            User user = personinfo.data.user;
            if (!TextUtils.isEmpty(user.customerId)) {
                // The alias call is skipped for an empty customer id; 1122 is passed as the
                // sequence argument.
                JPushInterface.setAlias(LanvitoApplication.getAppContext(), 1122, user.customerId);
            }
            InviteResp.InviteBean invitebean = personinfo.data.invite;
            if (invitebean != null) {
                SpUtils.putString("invite_data", JsonUtils.toJson2(invitebean));
            }
            // Either contact is enough, so a user with only an email still counts as complete and
            // is saved together with the region code.
            if (!TextUtils.isEmpty(user.mobile) || !TextUtils.isEmpty(user.mail)) {
                UserPrefs.saveUser(activity.getApplicationContext(), user);
                UserPrefs.setLoginRegisterCode(user.regionsCode);
                activity.finish();
                return;
            }
            // Reached only when both mobile and mail are empty, so the activity stays open in mode
            // 2.
            activity.DOLOGINMODE = 2;
            ToastUtils.show(R.string.enter_phone_number);
        }
    }
}
