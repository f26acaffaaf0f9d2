/*
 * Implements the login result callbacks for the food detail dialog activity; the success and error
 * handlers both have empty bodies and change nothing.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.listener.LoginListener;

class FoodDetailLoginListener2 implements LoginListener {

    final FoodDetailDialogActivity dialogActivity;

    FoodDetailLoginListener2(FoodDetailDialogActivity dialogActivity) {
        this.dialogActivity = dialogActivity;
    }

    @Override
    public void onLoginSucc() {
    }

    @Override
    public void onLoginEoor() {
    }
}
