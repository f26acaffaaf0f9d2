/*
 * Login callback for FoodDetailActivity; both the success handler and the error handler are empty,
 * so a login result causes no reaction here.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.listener.LoginListener;

class FoodDetailLoginListener implements LoginListener {
    final FoodDetailActivity activity;

    @Override
    public void onLoginEoor() {
    }

    @Override
    public void onLoginSucc() {
    }

    FoodDetailLoginListener(FoodDetailActivity activity) {
        this.activity = activity;
    }
}
