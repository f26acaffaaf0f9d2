/*
 * Handles the confirm button of a password dialog on the about screen. When the trimmed input
 * matches a fixed string, it closes that dialog and opens a debug dialog that cannot be cancelled;
 * otherwise it shows a toast saying the password is wrong. The debug dialog shows the current
 * Retrofit base URL, the version name split into a version part and a git part, and the
 * UMENG_CHANNEL meta-data value. Its two check boxes rewrite the ENCRY_TYPE preference, reset the
 * ApiClient instance, log the user out and finish all activities. Its close, environment-switch
 * and environment-dialog labels hand off to separate listeners that are built with this object.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.app.Dialog;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.utils.AppUtils;
import com.lanvito.takeoutfood.utils.LogUtils;
import com.lanvito.takeoutfood.utils.SpUtils;
import com.lanvito.takeoutfood.utils.UserPrefs;
import com.umeng.analytics.MobclickAgent;

class AboutLanvitoDebugClickListener implements View.OnClickListener {
    final AboutLanvitoActvity actvity;
    final EditText text;
    final Dialog dialog;
    AboutLanvitoDebugClickListener(final AboutLanvitoActvity actvity, final EditText text, final Dialog dialog) {
        this.actvity = actvity;
        this.text = text;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        // The input is trimmed first, so leading or trailing spaces still match; any other text
        // falls through to the toast in the else branch.
        if (text.getText().toString().trim().equals("DEBUG_PASSWORD_PLACEHOLDER")) {
            dialog.dismiss();
            final Dialog debüdialog = new Dialog(actvity, R.style.LanvitoDialog);
            debüdialog.setContentView(R.layout.dialog_test_api_layout);
            // Neither the back key nor a tap outside closes the debug dialog, so the close label's
            // DismissClickListener is the way out wired here.
            debüdialog.setCanceledOnTouchOutside(false);
            debüdialog.setCancelable(false);
            final CheckBox offBox = debüdialog.findViewById(R.id.checkbox_off);
            final CheckBox onBox = debüdialog.findViewById(R.id.checkbox_on);
            final TextView baseurlText = debüdialog.findViewById(R.id.txt_base_url);
            final TextView closeText = debüdialog.findViewById(R.id.close_txt);
            final TextView appVersion = debüdialog.findViewById(R.id.app_version);
            final TextView appChannel = debüdialog.findViewById(R.id.app_channel);
            final TextView appGit = debüdialog.findViewById(R.id.app_git);
            final TextView envSwitch = debüdialog.findViewById(R.id.text_env_sw);
            final TextView envDialog = debüdialog.findViewById(R.id.txt_env_sw);

            baseurlText.setText(ApiClient.retrofit.baseUrl().toString());
            // The current base URL is stored under Base_url every time the dialog opens, even when
            // nothing is changed afterwards.
            SpUtils.putString("Base_url", ApiClient.retrofit.baseUrl().toString());
            // An ENCRY_TYPE of 1 ticks the on box and any other value ticks the off box, so
            // exactly one box starts checked.
            boolean isEnabled = SpUtils.getIntOrOne("ENCRY_TYPE") == 1 ? true : false;
            if (isEnabled) {
                onBox.setChecked(true);
                offBox.setChecked(false);
            } else {
                onBox.setChecked(false);
                offBox.setChecked(true);
            }

            // Each box, when clicked, unticks the other box, saves its own value, resets the API
            // client, records a Logout event, logs the user out and finishes all activities.
            onBox.setOnClickListener(v1 -> {
                offBox.setChecked(false);
                SpUtils.putInt("ENCRY_TYPE", 1);
                ApiClient.getInstance().resetInstance();
                MobclickAgent.onEvent(actvity.getApplicationContext(), "Logout");
                UserPrefs.logout(actvity.getApplicationContext());
                AppUtils.finishAllActivities();
            });
            offBox.setOnClickListener(v1 -> {
                onBox.setChecked(false);
                SpUtils.putInt("ENCRY_TYPE", 0);
                ApiClient.getInstance().resetInstance();
                MobclickAgent.onEvent(actvity.getApplicationContext(), "Logout");
                UserPrefs.logout(actvity.getApplicationContext());
                AppUtils.finishAllActivities();

            });

            final String appversion = AppUtils.getVersionName();
            final String gitversion = AppUtils.getGitVersion();
            final String apptwo;
            if (!TextUtils.isEmpty(gitversion))
                apptwo = appversion + "." + gitversion;
            else
                apptwo = appversion;
            // The git version is appended after a dot, and the result is split on '#'. For
            // example, version 2.1 with git text "#abc\n" gives "2.1.#abc\n", which splits into
            // "2.1." for the version line and "abc\n" for the git line. With an empty git version
            // the result is just "2.1", and the git line shows only "#".
            final String[] appthree = apptwo.split("#");
            appVersion.setText(String.format(actvity.getString(R.string.dialog_app_version), appthree[0]));
            String gogogo = appthree.length > 1 ? appthree[1] : "";
            // Line breaks are stripped so that the git text renders on one line.
            gogogo = gogogo.replaceAll("(\r\n|\r|\n|\n\r)", "");
            appGit.setText(String.format(actvity.getString(R.string.dialog_app_git), "#" + gogogo));
            try {
                ApplicationInfo appInfo = actvity.getPackageManager()
                        .getApplicationInfo(actvity.getPackageName(),
                                PackageManager.GET_META_DATA);
                // The channel is read from the application's manifest meta-data. A
                // NameNotFoundException is only logged, and the channel text stays unset.
                final String msg = appInfo.metaData.getString("UMENG_CHANNEL");
                appChannel.setText(String.format(actvity.getString(R.string.dialog_app_channel), msg));
            } catch (final PackageManager.NameNotFoundException e) {
                LogUtils.logError(e, e.getMessage());
            }
            closeText.setOnClickListener(new DismissClickListener(this, debüdialog));
            envSwitch.setOnClickListener(new EnvSwitchListener(this));
            envDialog.setOnClickListener(new EnvDialogOpener(this, debüdialog));
            debüdialog.show();
        } else {
            actvity.toast("密码不对哦！再好好想想");
        }

    }
}
