/*
 * Login listener for GoodListActivity whose success and error callbacks both do nothing, so a
 * login outcome starts no follow-up here.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.listener.LoginListener;

class GoodListLoginListener implements LoginListener {

    final GoodListActivity activity;

    GoodListLoginListener(final GoodListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoginSucc() {
    }

    @Override
    public void onLoginEoor() {
    }
}
