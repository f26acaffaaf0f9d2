/*
 * Stores which of the two order radio buttons of PreferencesSettingsActivity is checked as "0" or
 * "1" in OrderSelIndex; any other id keeps the earlier value.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.widget.RadioGroup;

class PreferencesOrderCheckListener implements RadioGroup.OnCheckedChangeListener {

    final PreferencesSettingsActivity activity;

    PreferencesOrderCheckListener(PreferencesSettingsActivity activity) {
        this.activity = activity;
    }

    @Override public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == activity.OrderradioButton1.getId()) {
            activity.OrderSelIndex = "0";
        } else if (checkedId == activity.OrderradioButton2.getId()) {
            activity.OrderSelIndex = "1";
        }
    }
}
