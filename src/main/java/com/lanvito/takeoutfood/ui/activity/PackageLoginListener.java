/*
 * Continues a package order after login: a successful login calls placeOrder on
 * PackageDetailActivity, while a login error does nothing.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.listener.LoginListener;

class PackageLoginListener implements LoginListener {

    final PackageDetailActivity activity;

    PackageLoginListener(final PackageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoginSucc() {
        activity.placeOrder();
    }

    @Override
    public void onLoginEoor() {
    }
}
