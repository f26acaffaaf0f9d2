/*
 * Login listener for SearchPackFragment; its success and error callbacks both do nothing, and it
 * only keeps the fragment reference.
 */
package com.lanvito.takeoutfood.ui.fragment;

import com.lanvito.takeoutfood.listener.LoginListener;

class SearchPackLoginListener implements LoginListener {

    final SearchPackFragment fragment;

    SearchPackLoginListener(SearchPackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoginEoor() {

    }

    @Override
    public void onLoginSucc() {

    }
}
