/*
 * Acts on the pre-login result: code 7000 continues with loginWithCallback using the shared
 * LoginManager.loginCallback, and any other code opens LoginActivity from the LoginManager's
 * appContext, passing isFromHomeAddr as the "isFromHomeAddr_refresh" extra.
 */
package com.lanvito.takeoutfood.utils;

import android.content.Intent;

import cn.jiguang.verifysdk.api.PreLoginListener;

import com.lanvito.takeoutfood.ui.activity.LoginActivity;

class PreLoginResultListener implements PreLoginListener {
    final LoginManager host;

    PreLoginResultListener(LoginManager loginManager) {
        host = loginManager;
    }

    @Override
    public void onResult(int code, String msg) {
        if (code == 7000) {//成功
            host.loginWithCallback(LoginManager.loginCallback);
        } else {
            Intent intent = new Intent(host.appContext, LoginActivity.class);
            intent.putExtra("isFromHomeAddr_refresh", host.isFromHomeAddr);
            // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from appContext
            // rather than from an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            host.appContext.startActivity(intent);
        }
    }
}
