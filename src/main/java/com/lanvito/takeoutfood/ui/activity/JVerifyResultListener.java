/*
 * Shows the one-tap number login row on the login screen only when the pre-login result code is
 * 7000, and hides it for every other code.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import cn.jiguang.verifysdk.api.PreLoginListener;

class JVerifyResultListener implements PreLoginListener {
    final LoginActivity activity;

    JVerifyResultListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int code, String content) {
        RelativeLayout relativeLayout = this.activity.JpushNumLogin;
        // The row may already be unbound when this result arrives, so a null view is skipped.
        if (relativeLayout != null) {
            if (code == 7000) {
                relativeLayout.setVisibility(View.VISIBLE);
            } else {
                relativeLayout.setVisibility(View.GONE);
            }
        }
    }
}
