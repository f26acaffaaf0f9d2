/*
 * Extends the Facebook SDK access-token tracker and keeps the LoginActivity passed to its
 * constructor in a final field; token changes arrive through onCurrentAccessTokenChanged, whose
 * body is empty.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;

class LoginActivityTokenTracker extends AccessTokenTracker {

    final LoginActivity loginActivity;
    LoginActivityTokenTracker(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    protected void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken) {
    }

}
