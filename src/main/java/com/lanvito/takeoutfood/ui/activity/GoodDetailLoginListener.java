/*
 * LoginListener for OnlineGoodDetail whose success and error callbacks are both empty, so a login
 * result changes nothing here.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.listener.LoginListener;

class GoodDetailLoginListener implements LoginListener {
    final OnlineGoodDetail detail;

    GoodDetailLoginListener(OnlineGoodDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onLoginSucc() {

    }

    @Override
    public void onLoginEoor() {

    }
}
