/*
 * Closes the calling activity after the user-info request, with result code 10087 whether the
 * request succeeded or failed. When errorCode is 0, it saves the user through UserPrefs and, if
 * invite data is present, caches it as JSON under "invite_data" in ConfigStore.
 */
package com.lanvito.takeoutfood.utils;

import android.app.Activity;

import com.lanvito.takeoutfood.bean.resp.PersonInfo;

class UserInfoObserver extends ResponseObserver<PersonInfo> {

    final Activity activity;

    UserInfoObserver(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(PersonInfo item) {
        if (item.errorCode == 0) {
            if (item.data.invite != null) {
                ConfigStore.putString("invite_data", JsonUtils.toJson2(item.data.invite));
            }
            UserPrefs.saveUser(this.activity, item.data.user);
        }
        // A reply with a non-zero errorCode still reaches this point, so the caller cannot tell
        // success from failure by the result code.
        activity.setResult(10087);
        activity.finish();
    }

    @Override
    public void onFail(Throwable e) {
        super.onFail(e);
        activity.setResult(10087);
        activity.finish();
    }
}
