/*
 * A LoginListener tied to a SearchFoodFragment whose login-failure and login-success callbacks
 * both do nothing.
 */
package com.lanvito.takeoutfood.ui.fragment;

import com.lanvito.takeoutfood.listener.LoginListener;

class SearchFoodLoginListener implements LoginListener {

    final SearchFoodFragment fragment;

    SearchFoodLoginListener(SearchFoodFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoginEoor() {

    }

    @Override
    public void onLoginSucc() {

    }

}
