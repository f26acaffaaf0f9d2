/*
 * LoginListener for OnlineFragment whose success and error callbacks both do nothing.
 */
package com.lanvito.takeoutfood.ui.fragment.tab;

import com.lanvito.takeoutfood.listener.LoginListener;

class OnlineLoginListener implements LoginListener {
    final OnlineFragment fragment;

    OnlineLoginListener(OnlineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoginSucc() {
    }

    @Override
    public void onLoginEoor() {
    }
}
