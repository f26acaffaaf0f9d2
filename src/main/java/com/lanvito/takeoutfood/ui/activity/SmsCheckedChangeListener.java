/*
 * Copies the SMS checkbox state into the activity's bSMSSelected flag on every change, so the flag
 * matches the box after any toggle.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.widget.CompoundButton;

class SmsCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
  final PreferencesSettingsActivity activity;

  SmsCheckedChangeListener(PreferencesSettingsActivity preferencesSettingsActivity) {
    this.activity = preferencesSettingsActivity;
  }

  @Override public void onCheckedChanged(final CompoundButton buttonView, boolean isChecked) {
    activity.bSMSSelected = isChecked;
  }
}
