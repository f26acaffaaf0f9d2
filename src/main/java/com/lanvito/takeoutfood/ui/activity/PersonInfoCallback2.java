/*
 * Loads the user's profile for PersonalActivity. On errorCode 0 it stores the invite block as JSON
 * in preferences, sets and saves the user, and refreshes the screen. On failure it falls back to
 * the user saved by UserPrefs, but only when the activity holds no user yet.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.bean.resp.InviteResp;
import com.lanvito.takeoutfood.bean.resp.PersonInfo;
import com.lanvito.takeoutfood.utils.JsonUtils;
import com.lanvito.takeoutfood.utils.ResponseObserver;
import com.lanvito.takeoutfood.utils.SpUtils;
import com.lanvito.takeoutfood.utils.UserPrefs;

class PersonInfoCallback2 extends ResponseObserver<PersonInfo> {

    final PersonalActivity activity;

    PersonInfoCallback2(PersonalActivity personalActivity) {
        activity = personalActivity;
    }

    @Override
    public void onSuccess(PersonInfo bean) {
        int errorCode = bean.errorCode;
        if (errorCode == 0) {
            InviteResp.InviteBean invite = bean.data.invite;
            // A missing invite leaves any earlier invite_data value in preferences unchanged.
            if (invite != null) {
                String data = JsonUtils.toJson2(invite);
                SpUtils.putString("invite_data", data);
            }
            activity.user = bean.data.user;
            UserPrefs.saveUser(activity.getApplicationContext(), bean.data.user);
            activity.refreshUserInfo();
        }
    }

    @Override
    public void onFail(Throwable e) {
        super.onFail(e);
        // A user already on the activity is kept, so a failed refresh never replaces it with the
        // stored copy.
        if (activity.user == null) {
            //获取失败
            if (UserPrefs.loadUser(activity) != null) {
                activity.user = UserPrefs.loadUser(activity.getApplicationContext());
                activity.refreshUserInfo();
            }
        }
    }
}
