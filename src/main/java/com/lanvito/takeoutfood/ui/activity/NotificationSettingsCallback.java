package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.bean.resp.BaseResp;
import com.lanvito.takeoutfood.utils.ResponseObserver;

/**
 * Response handler for setting notification preferences.
 * Shows a toast with the result message and closes the activity on success.
 */
class NotificationSettingsCallback extends ResponseObserver<BaseResp> {

    final NotificationSettingsActivity activity;

    NotificationSettingsCallback(NotificationSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResp resp) {
        activity.toast(resp.message);
        // The message toast shows for every response; the screen closes only when errorCode is 0.
        if (resp.errorCode == 0) {
            activity.finish();
        }
    }
}
