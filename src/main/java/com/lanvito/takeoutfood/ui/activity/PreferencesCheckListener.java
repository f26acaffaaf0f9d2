package com.lanvito.takeoutfood.ui.activity;

import android.widget.CompoundButton;

/**
 * Tracks whether the email option is checked on the preferences screen.
 */
class PreferencesCheckListener implements CompoundButton.OnCheckedChangeListener {

    final PreferencesSettingsActivity activity;

    PreferencesCheckListener(PreferencesSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Mirrors every change, checked or unchecked, into bEmailSelected.
        activity.bEmailSelected = isChecked;
    }
}
