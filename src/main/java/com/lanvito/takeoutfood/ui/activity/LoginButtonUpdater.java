/*
 * Sets up the social login buttons on the activity reached through LoginInitRunnable. The Facebook
 * button is made visible only if the Facebook app is installed, while the Google button is always
 * made visible. If a cached Facebook token is unexpired and a profile exists, or Google has a last
 * signed-in account, the matching button is relabelled to continue as that user, in English or
 * Chinese depending on the locale.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.View;

import com.facebook.AccessToken;
import com.facebook.Profile;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.MapNavUtils;

class LoginButtonUpdater implements Runnable {
  final LoginInitRunnable owner;

  LoginButtonUpdater(LoginInitRunnable loginInitRunnable) {
    this.owner = loginInitRunnable;
  }

  @Override public void run() {
    final boolean hasFacebook = MapNavUtils.isAppInstalled(owner.activity, "com.facebook.katana");
    if (hasFacebook) {
      owner.activity.bt_facebook_login.setVisibility(View.VISIBLE);
    }
    owner.activity.btnGoogleLogin.setVisibility(View.VISIBLE);
    AccessToken accessToken = AccessToken.getCurrentAccessToken();
    Profile profile = Profile.getCurrentProfile();
    boolean authorize = accessToken != null && !accessToken.isExpired() && profile != null;
    if (authorize) {

      if (!LocaleUtils.isChineseLanguage()) {
        owner.activity.bt_facebook_login.setName("Continue as " + profile.getName());
      } else {
        owner.activity.bt_facebook_login.setName("以" + profile.getName() + "的身份继续");
      }
    }
    GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(owner.activity);
    if (account != null) {
      // The Google button also gets the account email as its value; the Facebook path sets no
      // value.
      owner.activity.btnGoogleLogin.setValue(account.getEmail());

      String userName = account.getDisplayName();
      if (!LocaleUtils.isChineseLanguage()) {
        owner.activity.btnGoogleLogin.setName("Continue as " + userName);
      } else {
        owner.activity.btnGoogleLogin.setName("以" + userName + "的身份继续");
      }
    }
  }
}
