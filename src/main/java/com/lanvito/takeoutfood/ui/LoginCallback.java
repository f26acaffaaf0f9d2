/*
 * Login result handler. On success it starts the pending intent and finishes the web activity. On
 * error it passes the same intent to DelayedLauncher.startLater without finishing the activity
 * here.
 */
package com.lanvito.takeoutfood.ui;

import android.content.Intent;

import com.lanvito.takeoutfood.listener.LoginListener;
import com.lanvito.takeoutfood.utils.DelayedLauncher;

class LoginCallback implements LoginListener {
    final LanvitoWebViewActivity activity;
    final Intent intent;

    LoginCallback(LanvitoWebViewActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onLoginSucc() {
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void onLoginEoor() {
        DelayedLauncher.startLater(activity, intent);
    }
}
