/*
 * After a successful profile save, the settings screen returns result code 20002 and closes. The
 * invite data is then cached as JSON under "invite_data", and the returned user is stored through
 * UserPrefs.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.bean.resp.InviteResp;
import com.lanvito.takeoutfood.bean.resp.PersonInfo;
import com.lanvito.takeoutfood.utils.ResponseObserver;
import com.lanvito.takeoutfood.utils.JsonUtils;
import com.lanvito.takeoutfood.utils.SpUtils;
import com.lanvito.takeoutfood.utils.UserPrefs;

class PersonInfoSaveObserver extends ResponseObserver<PersonInfo> {
    final PreferencesSettingsActivity activity;

    PersonInfoSaveObserver(PreferencesSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(PersonInfo personInfo) {
        if (personInfo.errorCode == 0) {
            activity.setResult(20002);
            // finish only schedules the close, so the caching below still runs in this call.
            activity.finish();
            InviteResp.InviteBean invite = personInfo.data.invite;
            if (invite != null) {
                SpUtils.putString("invite_data", JsonUtils.toJson2(invite));
            }
            UserPrefs.saveUser(activity.getApplicationContext(), personInfo.data.user);
        }
    }
}
