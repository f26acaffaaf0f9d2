/*
 * Reacts to auth page events from the verification SDK: codes 6 and 7 turn the shared
 * LoginManager.fastLoginAllowed flag on and off, code 2 schedules FirstUseDialogTask 200 ms later,
 * and every event is logged with its code and message.
 */
package com.lanvito.takeoutfood.utils;

import android.os.Handler;
import android.util.Log;

import cn.jiguang.verifysdk.api.AuthPageEventListener;

class AuthPageEventHandler extends AuthPageEventListener {
    final LoginManager host;

    AuthPageEventHandler(LoginManager host) {
        this.host = host;
    }

    @Override
    public void onEvent(int i, String s) {
        if (i == 6) {
            LoginManager.fastLoginAllowed = true;
        } else if (i == 7) {
            LoginManager.fastLoginAllowed = false;
        }
        if (i == 2) {
            // 稍后检查是否需要弹出首次使用的隐私对话框
            new Handler().postDelayed(new FirstUseDialogTask(this), 200);
        }
        Log.d("JVerificationUtils", "[onEvent]. [" + i + "]message=" + s);
    }
}
