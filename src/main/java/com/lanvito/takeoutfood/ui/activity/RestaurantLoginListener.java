/*
 * Login-result listener tied to RestaurantDetailsActivity; both its success and error callbacks
 * are empty, so a login finishing or failing triggers nothing here.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.listener.LoginListener;

class RestaurantLoginListener implements LoginListener {
    final RestaurantDetailsActivity activity;

    RestaurantLoginListener(RestaurantDetailsActivity restaurantDetailsActivity) {
        this.activity = restaurantDetailsActivity;
    }

    @Override // com.lanvito.takeoutfood.listener.LoginListener
    public void onLoginSucc() {
    }

    @Override // com.lanvito.takeoutfood.listener.LoginListener
    public void onLoginEoor() {
    }
}
