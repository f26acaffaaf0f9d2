/*
 * LoginListener that starts the held intent with the held context once login succeeds; a login
 * error starts nothing.
 */
package com.lanvito.takeoutfood.utils;

import android.content.Context;
import android.content.Intent;

import com.lanvito.takeoutfood.listener.LoginListener;

class LoginRedirectListener implements LoginListener {
    final Context context;
    final Intent intent;

    LoginRedirectListener(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }

    @Override
    public void onLoginSucc() {
        this.context.startActivity(this.intent);
    }

    @Override
    public void onLoginEoor() {

    }
}
