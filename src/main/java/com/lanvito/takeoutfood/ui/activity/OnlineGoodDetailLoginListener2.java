/*
 * Login listener that keeps an OnlineGoodDetail reference but does nothing on login success or
 * failure.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.listener.LoginListener;

class OnlineGoodDetailLoginListener2 implements LoginListener {

    final OnlineGoodDetail goodDetail;

    OnlineGoodDetailLoginListener2(OnlineGoodDetail goodDetailSure) {
        goodDetail = goodDetailSure;
    }

    @Override
    public void onLoginEoor() {
    }

    @Override
    public void onLoginSucc() {
    }
}
