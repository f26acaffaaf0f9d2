/*
 * Keeps an intent built by the caller and starts it from the adapter's context only after a
 * successful login; a login error leaves it unstarted.
 */
package com.lanvito.takeoutfood.adapter;

import android.content.Intent;

import com.lanvito.takeoutfood.listener.LoginListener;

class OnlineAdStartCallback implements LoginListener {
    final OnlineAdListAdapter adapter;
    final Intent intent;

    OnlineAdStartCallback(OnlineAdListAdapter adapter, Intent intent) {
        this.adapter = adapter;
        this.intent = intent;
    }

    @Override
    public void onLoginSucc() {
        adapter.context.startActivity(intent);
    }

    @Override
    public void onLoginEoor() {
    }
}
