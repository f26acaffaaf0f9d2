/*
 * LoginListener for DishesDetailActivity whose success and error callbacks are empty, so a login
 * result changes nothing on the page.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.listener.LoginListener;

class DishesDetailLoginListener implements LoginListener {
    final DishesDetailActivity activity;

    DishesDetailLoginListener(DishesDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoginSucc() {

    }

    @Override
    public void onLoginEoor() {

    }
}
