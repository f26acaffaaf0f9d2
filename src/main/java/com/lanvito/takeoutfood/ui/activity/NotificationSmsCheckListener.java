/*
 * Keeps the activity's bSMSSelected flag equal to the SMS checkbox state, which
 * collectSelectedTypes turns into the SMS entry of the saved list.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.widget.CompoundButton;

class NotificationSmsCheckListener implements CompoundButton.OnCheckedChangeListener {

    final NotificationSettingsActivity activity;

    NotificationSmsCheckListener(NotificationSettingsActivity activity) {
        this.activity = activity;
    }

    @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked)
            activity.bSMSSelected = true;
        else
            activity.bSMSSelected = false;
    }
}
