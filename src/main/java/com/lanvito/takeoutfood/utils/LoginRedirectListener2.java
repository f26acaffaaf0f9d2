/*
 * LoginListener that opens a stored Intent through the stored Context once login succeeds, and
 * ignores a failed login.
 */
package com.lanvito.takeoutfood.utils;

import android.content.Context;
import android.content.Intent;

import com.lanvito.takeoutfood.listener.LoginListener;

class LoginRedirectListener2 implements LoginListener {

    final Context context;

    final Intent intent;

    LoginRedirectListener2(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }

    @Override
    public void onLoginEoor() {
    }

    @Override
    public void onLoginSucc() {
       // If the context is not an Activity, starting an activity needs FLAG_ACTIVITY_NEW_TASK set
       // on the intent.
       context.startActivity(intent);
    }
}
