/*
 * A LoginListener for a MineFragment whose success and failure callbacks are both empty, so login
 * outcomes go unhandled.
 */
package com.lanvito.takeoutfood.ui.fragment.tab;

import com.lanvito.takeoutfood.listener.LoginListener;

class OrderFragmentListener2 implements LoginListener {

    final MineFragment fragment;

    OrderFragmentListener2(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    @Override
    public void onLoginSucc() {
    }

    @Override
    public void onLoginEoor() {

    }
}
