/*
 * Maps the checked food radio button of PreferencesSettingsActivity to the index string "0", "1"
 * or "2" in FoodSelIndex, following the order of the three buttons.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.widget.RadioGroup;

class PreferencesFoodCheckListener implements RadioGroup.OnCheckedChangeListener {

    final PreferencesSettingsActivity activity;

    PreferencesFoodCheckListener(PreferencesSettingsActivity activity) {
        this.activity = activity;
    }

    @Override public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == activity.FoodradioButton1.getId()) {
            activity.FoodSelIndex = "0";
        } else if (checkedId == activity.FoodradioButton2.getId()) {
            activity.FoodSelIndex = "1";
        } else if (checkedId == activity.FoodradioButton3.getId()) {
            // An id matching none of the three, such as -1 when the group is cleared, keeps the
            // earlier index.
            activity.FoodSelIndex = "2";
        }
    }
}
