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

    /** From the showcase page's cart button: LoginManager opens the cart once logged in. */
    CartLoginListener2(PmsShowCaseActivity activity) {
        this.dialogListener = null;
    }

    @Override // com.lanvito.takeoutfood.listener.LoginListener
    public void onLoginSucc() {
    }

    @Override // com.lanvito.takeoutfood.listener.LoginListener
    public void onLoginEoor() {
    }
}
