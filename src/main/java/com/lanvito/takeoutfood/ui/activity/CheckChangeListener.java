/*
 * Saves a personalization switch: every check change on the attached button writes the new state
 * as a boolean preference under a fixed key, and nothing else on the activity changes.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.widget.CompoundButton;

import com.lanvito.takeoutfood.utils.SpUtils;

class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {

    final PersonalizedActvity activity;

    CheckChangeListener(PersonalizedActvity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SpUtils.putBoolean("jiadx", isChecked);
    }
}
