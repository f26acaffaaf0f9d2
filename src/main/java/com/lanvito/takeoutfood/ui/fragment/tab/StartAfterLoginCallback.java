package com.lanvito.takeoutfood.ui.fragment.tab;

import android.content.Intent;

import com.lanvito.takeoutfood.listener.LoginListener;

/**
 * Opens the page the user asked for once the login it waited on succeeds; a failed login opens
 * nothing.
 */
class StartAfterLoginCallback implements LoginListener {
    final MineFragment fragment;
    final Intent intent;

    StartAfterLoginCallback(MineFragment fragment, Intent intent) {
        this.fragment = fragment;
        this.intent = intent;
    }

    @Override
    public void onLoginSucc() {
        if (fragment.getActivity() != null) {
            fragment.startActivity(intent);
        }
    }

    @Override
    public void onLoginEoor() {
    }
}
