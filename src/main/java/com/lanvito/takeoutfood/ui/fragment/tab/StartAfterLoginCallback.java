package com.lanvito.takeoutfood.ui.fragment.tab;

import android.content.Intent;

import com.lanvito.takeoutfood.listener.LoginListener;
import com.lanvito.takeoutfood.ui.activity.LoginActivity;

/**
 * Opens the page the user asked for once the login it waited on succeeds; a failed login opens
 * nothing. When the login went through LoginActivity, the intent was turned into LoginActivity's
 * own (LoginRedirectTask) and LoginActivity opens the page itself, so only the tab is refreshed.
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
        if (fragment.getActivity() == null) {
            return;
        }
        if (intent.getComponent() != null && LoginActivity.class.getName().equals(intent.getComponent().getClassName())) {
            fragment.initData();
        } else {
            fragment.startActivity(intent);
        }
    }

    @Override
    public void onLoginEoor() {
    }
}
