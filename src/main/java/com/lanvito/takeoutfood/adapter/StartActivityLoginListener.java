/*
 * Starts the prepared intent from the BannerViewBinder's context once login succeeds. If login
 * fails, the intent is never started.
 */
package com.lanvito.takeoutfood.adapter;

import android.content.Intent;

import com.lanvito.takeoutfood.listener.LoginListener;

class StartActivityLoginListener implements LoginListener {
    final BannerViewBinder owner;
    final Intent intent;

    StartActivityLoginListener(BannerViewBinder owner, Intent intent) {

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
}
