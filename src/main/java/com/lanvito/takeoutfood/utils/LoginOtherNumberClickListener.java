/*
 * Handles the other-number choice in the one-tap login screen: it records an analytics event,
 * opens LoginActivity and then closes the one-tap screen.
 */
package com.lanvito.takeoutfood.utils;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;

import com.lanvito.takeoutfood.LanvitoApplication;
import com.lanvito.takeoutfood.ui.activity.LoginActivity;
import com.umeng.analytics.MobclickAgent;

class LoginOtherNumberClickListener implements JVerifyUIClickCallback {
    final LoginManager host;

    LoginOtherNumberClickListener(final LoginManager host) {
        this.host = host;
    }

    @Override
    public void onClicked(final Context context, final View view) {
        MobclickAgent.onEvent(LanvitoApplication.getAppContext(),
                "Lwcn_ViaOtherNumber"
        );
        Intent intent = new Intent(context, LoginActivity.class);
        // NEW_TASK is required when the context is not an Activity. is_from_homeaddr is sent only
        // when the host flag is true, while recreate is always sent as true.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (host.isFromHomeAddr) {
            intent.putExtra("is_from_homeaddr", host.isFromHomeAddr);
        }
        intent.putExtra("recreate", true);
        context.startActivity(intent);
        JVerificationInterface.dismissLoginAuthActivity();
    }
}
