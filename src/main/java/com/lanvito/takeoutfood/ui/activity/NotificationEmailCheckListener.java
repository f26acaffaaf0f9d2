/*
 * Mirrors the email checkbox into the activity's bEmailSelected flag, which collectSelectedTypes
 * reads when settings are saved.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.widget.CompoundButton;

class NotificationEmailCheckListener implements CompoundButton.OnCheckedChangeListener {

    final NotificationSettingsActivity activity;

    NotificationEmailCheckListener(NotificationSettingsActivity activity) {
        this.activity = activity;
    }

    @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each toggle overwrites the flag, so it follows the box's latest state.
        if (isChecked)
            activity.bEmailSelected = true;
        else
            activity.bEmailSelected = false;
    }
}
