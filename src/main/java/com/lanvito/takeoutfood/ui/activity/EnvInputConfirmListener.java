/*
 * Confirms a preset or hand-typed environment from EnvDialogOpener. It first saves the web URL
 * from the shared reference when a preset was picked, then checks the typed base URL. If the base
 * URL is valid, it stores it, logs analytics events, resets the API client, clears the customer
 * id, logs the user out and finishes all activities.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.utils.AppUtils;
import com.lanvito.takeoutfood.utils.SpUtils;
import com.lanvito.takeoutfood.utils.UserPrefs;
import com.umeng.analytics.MobclickAgent;

import java.util.concurrent.atomic.AtomicReference;

class EnvInputConfirmListener implements View.OnClickListener {
    final EnvDialogOpener dialogOpener;
    final AtomicReference h5Url;
    final EditText baseUrlEdit;

    EnvInputConfirmListener(EnvDialogOpener envDialogOpener, AtomicReference atomicReference, EditText editText) {
        this.dialogOpener = envDialogOpener;
        this.h5Url = atomicReference;
        this.baseUrlEdit = editText;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The web URL is saved before the base URL is checked, so a preset pick is stored even
        // when the base URL is then rejected.
        if (!TextUtils.isEmpty((CharSequence) this.h5Url.get())) {
            SpUtils.putString("Base_h5_url", ((String) this.h5Url.get()).trim());
        }
        if (TextUtils.isEmpty(this.baseUrlEdit.getText().toString().trim()) || !(this.baseUrlEdit.getText().toString().trim().startsWith("http:") || this.baseUrlEdit.getText().toString().trim().startsWith("https:"))) {
            this.dialogOpener.listener.actvity.toast("请输入正确的环境");
            return;
        }
        SpUtils.putString("Base_url", this.baseUrlEdit.getText().toString().trim());
        MobclickAgent.onEvent(this.dialogOpener.listener.actvity.getApplicationContext(), "My_SettingsAbout_changeEnv", this.dialogOpener.listener.actvity.clickTime + "");
        ApiClient.getInstance().resetInstance();
        MobclickAgent.onEvent(this.dialogOpener.listener.actvity.getApplicationContext(), "Logout");
        UserPrefs.setCustomerId("");
        UserPrefs.logout(this.dialogOpener.listener.actvity.getApplicationContext());
        AppUtils.finishAllActivities();
    }
}
