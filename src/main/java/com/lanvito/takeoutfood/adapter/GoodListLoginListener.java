/*
 * Login listener bound to an H5GoodListAdapter list item; both callbacks have empty bodies, so a
 * login outcome triggers nothing here.
 */
package com.lanvito.takeoutfood.adapter;

import com.lanvito.takeoutfood.listener.LoginListener;

 class GoodListLoginListener implements LoginListener {
    @Override
    public void onLoginSucc() {

    }

    @Override
    public void onLoginEoor() {

    }

    GoodListLoginListener(H5GoodListAdapter.ListItem item) {
        this.item = item;
    }

    final H5GoodListAdapter.ListItem item;
}
