/*
 * Login result listener for ShopDetailActivity whose success and error callbacks are both empty,
 * so a login result has no effect here.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.listener.LoginListener;

class ShopDetailLoginListener implements LoginListener {
    final ShopDetailActivity activity;

    ShopDetailLoginListener(ShopDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoginSucc() {

    }

    @Override
    public void onLoginEoor() {

    }
}
