package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.listener.LoginListener;

/**
 * Both callbacks are empty. The cart intent was already passed to LoginManager.login together with
 * this listener.
 */
class CartLoginListener2 implements LoginListener {
    final CartLoginDialogListener dialogListener;

    CartLoginListener2(CartLoginDialogListener cartLoginDialogListener) {
        this.dialogListener = cartLoginDialogListener;
    }

    @Override // com.lanvito.takeoutfood.listener.LoginListener
    public void onLoginSucc() {
    }

    @Override // com.lanvito.takeoutfood.listener.LoginListener
    public void onLoginEoor() {
    }
}
