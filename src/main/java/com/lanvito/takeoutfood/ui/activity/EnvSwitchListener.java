/*
 * One-tap environment toggle for the debug about screen. It flips the stored base URL between the
 * production and QA backends. It then does the same reset as a hand-typed switch: analytics
 * events, API client reset, clearing the customer id, logout and finishing all activities.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.utils.AppUtils;
import com.lanvito.takeoutfood.utils.SpUtils;
import com.lanvito.takeoutfood.utils.UserPrefs;
import com.umeng.analytics.MobclickAgent;

class EnvSwitchListener implements View.OnClickListener {
    final AboutLanvitoDebugClickListener listener;

    EnvSwitchListener(AboutLanvitoDebugClickListener aboutLanvitoDebugClickListener) {
        this.listener = aboutLanvitoDebugClickListener;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Any stored value other than the production URL, including an empty one, switches to
        // production; only the production value switches to QA.
        if (TextUtils.equals(SpUtils.getStringOrEmpty("Base_url"), "https://prod.backend.example/")) {
            SpUtils.putString("Base_url", "https://qa.backend.example/");
        } else {
            SpUtils.putString("Base_url", "https://prod.backend.example/");
        }
        MobclickAgent.onEvent(this.listener.actvity.getApplicationContext(), "My_SettingsAbout_changeEnv", this.listener.actvity.clickTime + "");
        ApiClient.getInstance().resetInstance();
        MobclickAgent.onEvent(this.listener.actvity.getApplicationContext(), "Logout");
        UserPrefs.setCustomerId("");
        UserPrefs.logout(this.listener.actvity.getApplicationContext());
        AppUtils.finishAllActivities();
    }
}
