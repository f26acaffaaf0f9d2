/*
 * Reloads the address list on the home address screen once a login succeeds; a failed login does
 * nothing.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.listener.LoginListener;

class HomeAddressLoginListener implements LoginListener {
    final HomeAddressActivity addressActivity;

    HomeAddressLoginListener(HomeAddressActivity homeAddressActivity) {
        this.addressActivity = homeAddressActivity;
    }

    @Override
    public void onLoginSucc() {
        this.addressActivity.getAddressList();
    }

    @Override
    public void onLoginEoor() {
    }
}
