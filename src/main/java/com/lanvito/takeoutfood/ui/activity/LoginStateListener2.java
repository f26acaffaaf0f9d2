/*
 * Login result listener holding the MyCartLoginDialogListener that created it. Both its success
 * and error callbacks are empty.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.listener.LoginListener;

class LoginStateListener2 implements LoginListener {
    final MyCartLoginDialogListener dialogListener;

    LoginStateListener2(final MyCartLoginDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }
    @Override
    public void onLoginSucc() {}

    @Override
    public void onLoginEoor() {}
}
