/*
 * Runs on the UI thread when posted by SplashTask. If the user is not logged into the app, it
 * signs out of Google and clears the Facebook profile and login. A logged-in user's provider
 * sessions are left as they are. The Google client is built with the default sign-in options plus
 * email.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.lanvito.takeoutfood.utils.UserPrefs;

class SignOutTask implements Runnable {

    final SplashTask parent;

    SignOutTask(final SplashTask parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
        builder.requestEmail();
        GoogleSignInOptions gso = builder.build();
        GoogleSignInClient googleSignInClient = GoogleSignIn.getClient(parent.activity, gso);
        if (!UserPrefs.isLoggedIn()) {//未登录时注销Google和Facebook账号
            if (googleSignInClient != null) {
                googleSignInClient.signOut();
            }
            Profile.setCurrentProfile(null);//避免facebook自动登录
            LoginManager.getInstance().logOut();//退出Facebook登录
        }
    }
}
