/*
 * Deferred navigation for BannerViewBinder: it holds an intent built in advance and starts it with
 * the binder's context once login succeeds; a failed login starts nothing.
 */
package com.lanvito.takeoutfood.adapter;

import android.content.Intent;

import com.lanvito.takeoutfood.listener.LoginListener;

class LoginSuccessIntentListener implements LoginListener {
    LoginSuccessIntentListener(BannerViewBinder owner, Intent intent) {
        this.owner = owner;
        this.intent = intent;
    }

    @Override
    public void onLoginSucc() {
        owner.context.startActivity(intent);
    }

    @Override
    public void onLoginEoor() {

    }
    
    final BannerViewBinder owner;
    final Intent intent;
}
