/*
 * Handles the server reply to a phone number change: the reply's message is always toasted, and on
 * errorCode 0 an analytics event is logged and the activity finishes.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.text.TextUtils;

import com.lanvito.takeoutfood.bean.resp.BaseResp;
import com.lanvito.takeoutfood.utils.ResponseObserver;
import com.lanvito.takeoutfood.utils.UserPrefs;
import com.umeng.analytics.MobclickAgent;

class ChangePhoneNumberCallback extends ResponseObserver<BaseResp> {
    final ChangePhoneNumberActivity activity;

     ChangePhoneNumberCallback(final ChangePhoneNumberActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(final BaseResp baseResp) {
        this.activity.toast(baseResp.message);
        if (baseResp.errorCode == 0) {
            // The stored user's mobile picks the event name: empty means a number was set for the
            // first time, otherwise an existing number was changed.
            if (TextUtils.isEmpty(UserPrefs.loadUser(this.activity.getApplicationContext()).mobile)) {
                MobclickAgent.onEvent(this.activity.getApplicationContext(), "MyCount_SetPhoneNum");
            } else {
                MobclickAgent.onEvent(this.activity.getApplicationContext(), "MyCount_ChangePhoneNum");
            }
            this.activity.finish();
        }
    }
}
