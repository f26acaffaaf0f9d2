/*
 * Dialog listener for the login screen: choosing the negative option runs the activity's back
 * navigation, and the positive option does nothing.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.utils.DialogUtils;

class LoginBackCallback implements DialogUtils.OnConfirmCancelListener {
    final LoginActivity activity;

    LoginBackCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositive() {
    }

    @Override
    public void onNegative() {
        activity.onBackPressed();
    }
}
