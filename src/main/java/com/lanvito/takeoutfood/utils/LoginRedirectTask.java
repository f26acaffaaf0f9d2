/*
 * Runnable that starts the held intent directly when UserPrefs reports a logged-in user. Otherwise
 * it rewrites that same intent to open LoginActivity, with the original target class name in the
 * "className" extra.
 */
package com.lanvito.takeoutfood.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.lanvito.takeoutfood.ui.activity.LoginActivity;

class LoginRedirectTask implements Runnable {
    final Context context;
    final Intent intent;

    LoginRedirectTask(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }

    @Override
    public void run() {
        if (!UserPrefs.isLoggedIn()) {
            ComponentName loginComponent = new ComponentName(this.context, LoginActivity.class);
            // FLAG_ACTIVITY_NEW_TASK is required when context is not an Activity; only this branch
            // adds it.
            this.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The alias is the same object, so the caller's Intent is changed in place.
            Intent targetIntent = this.intent;
            // The intent must carry an explicit component, or getComponent() returns null here;
            // the name is read before setComponent replaces it.
            targetIntent.putExtra("className", targetIntent.getComponent().getClassName());
            this.intent.setComponent(loginComponent);
            this.context.startActivity(this.intent);
        } else {
            this.context.startActivity(this.intent);
        }

    }
}
