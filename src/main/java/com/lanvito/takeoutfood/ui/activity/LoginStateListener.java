/*
 * Login listener for PmsShowCaseActivity whose success and error callbacks both do nothing, so a
 * login result leaves the activity unchanged.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.listener.LoginListener;

class LoginStateListener implements LoginListener {
    final PmsShowCaseActivity activity;

    LoginStateListener(PmsShowCaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoginSucc() {

    }

    @Override
    public void onLoginEoor() {

    }
}
