/*
 * Handles a click in the one-tap login screen by closing that screen through
 * JVerificationInterface; the LoginManager passed in is kept as host.
 */
package com.lanvito.takeoutfood.utils;

import android.content.Context;
import android.view.View;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;

class LoginDismissClickListener implements JVerifyUIClickCallback {
    final LoginManager host;

    LoginDismissClickListener(final LoginManager host) {
        this.host = host;
    }

    @Override
    public void onClicked(final Context context, final View view) {
        JVerificationInterface.dismissLoginAuthActivity();
    }
}
