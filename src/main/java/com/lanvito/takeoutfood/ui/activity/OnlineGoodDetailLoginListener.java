/*
 * Login result listener for OnlineGoodDetail whose success and error callbacks are both empty, so
 * a login result causes no further action.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.listener.LoginListener;

class OnlineGoodDetailLoginListener implements LoginListener {
    final OnlineGoodDetail detail;

    OnlineGoodDetailLoginListener(OnlineGoodDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onLoginSucc() {
    }

    @Override
    public void onLoginEoor() {

    }
}
