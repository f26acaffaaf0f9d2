/*
 * Receives the verify SDK's pre-login result for SplashActivity; onResult ignores both the code
 * and the content.
 */
package com.lanvito.takeoutfood.ui.activity;

import cn.jiguang.verifysdk.api.PreLoginListener;

class PreLoginCallback implements PreLoginListener {
  final SplashActivity activity;

  PreLoginCallback(SplashActivity activity) {
    this.activity = activity;
  }

  @Override public void onResult(int code, String content) {
  }
}
