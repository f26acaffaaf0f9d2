/*
 * Listener handed to LoginManager when ResponseObserver meets a 401; it keeps the observer but
 * does nothing on login success or failure.
 */
package com.lanvito.takeoutfood.utils;

import com.lanvito.takeoutfood.listener.LoginListener;

class LoginStateListener implements LoginListener {
  final ResponseObserver callback;

  LoginStateListener(ResponseObserver callback) {
    this.callback = callback;
  }

  @Override public void onLoginSucc() {
  }

  @Override public void onLoginEoor() {
  }
}
