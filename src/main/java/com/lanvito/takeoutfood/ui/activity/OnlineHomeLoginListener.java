/*
 * Login listener for the online home screen; onLoginSucc and onLoginEoor both have empty bodies,
 * so neither login outcome changes anything here.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.listener.LoginListener;

class OnlineHomeLoginListener implements LoginListener {
    final OnlineHomeActivity activity;

    OnlineHomeLoginListener(OnlineHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoginSucc() {
    }

    @Override
    public void onLoginEoor() {

    }
}
