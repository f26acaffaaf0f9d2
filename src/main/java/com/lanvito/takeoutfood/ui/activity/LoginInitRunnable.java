/*
 * Background start-up step for LoginActivity that initialises JVerification and then, if a
 * reachability check succeeds, posts a button update to the UI thread.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.utils.NetworkUtils;

class LoginInitRunnable implements Runnable {
    final LoginActivity activity;

    LoginInitRunnable(LoginActivity owner) {
        this.activity=owner;
    }

    @Override
    public void run() {
        this.activity.initJVerification();

        if (NetworkUtils.pingGoogle()) {
            // The update is skipped when either login button field is still null.
            if (this.activity.bt_facebook_login != null && this.activity.btnGoogleLogin != null) {
                this.activity.runOnUiThread(new LoginButtonUpdater(this));
            }
        }
    }
}
