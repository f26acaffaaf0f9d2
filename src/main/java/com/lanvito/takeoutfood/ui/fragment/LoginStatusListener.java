/*
 * Login listener for OnlineSearchFragment whose failure and success callbacks are both empty, so a
 * login result changes nothing here.
 */
package com.lanvito.takeoutfood.ui.fragment;

import com.lanvito.takeoutfood.listener.LoginListener;

class LoginStatusListener implements LoginListener {
    final OnlineSearchFragment fragment;

    LoginStatusListener(OnlineSearchFragment onlineSearchFragment) {
        this.fragment = onlineSearchFragment;
    }

    @Override
    public void onLoginEoor() {
    }

    @Override
    public void onLoginSucc() {
    }
}
