/*
 * Handles the login result for the launch screen. A failed login only closes
 * LaunchAdvertiseActivity, while a successful one first starts the stored intent and then closes
 * it.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.content.Intent;

import com.lanvito.takeoutfood.listener.LoginListener;

class LaunchLoginListener implements LoginListener {
    final LaunchAdvertiseActivity activity;
    final Intent intent;

    LaunchLoginListener(LaunchAdvertiseActivity launchAdvertiseActivity, Intent intent) {
        this.activity = launchAdvertiseActivity;
        this.intent = intent;
    }

    @Override
    public void onLoginEoor() {
        activity.finish();
    }

    @Override
    public void onLoginSucc() {
        activity.startActivity(this.intent);
        activity.finish();
    }
}
