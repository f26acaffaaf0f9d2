/*
 * Receives Facebook login outcomes for LoginActivity. Success hands off to
 * loginWithFacebookSession, and an error logs and stops the button's loading state. Cancel wipes
 * Facebook cookies and caches, WebView cookies and web storage before stopping loading, so a new
 * attempt does not reuse leftover session data.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.os.Build;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebStorage;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.internal.Utility;
import com.facebook.login.LoginResult;

class FacebookLoginCallback implements FacebookCallback<LoginResult> {

    final LoginActivity activity;

    FacebookLoginCallback(final LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(final FacebookException error) {
        Log.d("onError", error.toString());
        activity.bt_facebook_login.stopLoading();
    }

    @Override
    public void onCancel() {
        Utility.clearFacebookCookies(activity);
        Utility.clearCaches(activity);
        //清除Cookie和WebView存储
        CookieSyncManager.createInstance(activity.getApplicationContext());
        final CookieManager cookieManager = CookieManager.getInstance();
        // API 21 and above remove cookies through CookieManager and flush to persist the removal.
        // Older versions rely on CookieSyncManager.sync, which needs the instance created just
        // above.
        if (Build.VERSION.SDK_INT >= 21) {
            cookieManager.removeSessionCookies(null);
            cookieManager.removeAllCookie();
            cookieManager.flush();
        } else {
            cookieManager.removeSessionCookie();
            cookieManager.removeAllCookie();
            CookieSyncManager.getInstance().sync();
        }
        WebStorage.getInstance().deleteAllData();
        activity.bt_facebook_login.stopLoading();
    }

    @Override
    public void onSuccess(final LoginResult result) {
        Log.d("onSuccess", "登录成功！");
        activity.loginWithFacebookSession();
    }
}
