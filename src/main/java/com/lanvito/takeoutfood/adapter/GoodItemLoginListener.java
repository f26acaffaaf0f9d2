/*
 * Login callback for a GoodListAdapter row whose success and failure handlers are both empty, so
 * finishing login triggers no follow-up action.
 */
package com.lanvito.takeoutfood.adapter;

import com.lanvito.takeoutfood.listener.LoginListener;

class GoodItemLoginListener implements LoginListener {
    final GoodListAdapter.OneItemView view;

    GoodItemLoginListener(GoodListAdapter.OneItemView view) {
        this.view = view;
    }

    @Override
    public void onLoginSucc() {
    }

    @Override
    public void onLoginEoor() {

    }
}
