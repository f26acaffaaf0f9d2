/*
 * Shows the server message for a preferences change and, on success, reloads the person info so
 * the settings screen reflects it.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.bean.resp.BaseResp;
import com.lanvito.takeoutfood.utils.ResponseObserver;

class PersonInfoCallback extends ResponseObserver<BaseResp> {
    final PreferencesSettingsActivity activity;

    PersonInfoCallback(PreferencesSettingsActivity owner) {
        this.activity=owner;
    }

    @Override
    public void onSuccess(BaseResp resp) {
        this.activity.toast(resp.message);
        // The info is reloaded only on error code 0; the message is toasted either way.
        if (resp.errorCode == 0) {
            this.activity.doGetPersonInfo();
        }
    }
}
