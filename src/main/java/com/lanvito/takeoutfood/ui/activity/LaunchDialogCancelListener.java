/*
 * When the launch ad dialog is cancelled, this logs an analytics event carrying the shown entry's
 * share URL and then lets the main activity request its promotions.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.content.DialogInterface;

import com.lanvito.takeoutfood.LanvitoApplication;
import com.umeng.analytics.MobclickAgent;

class LaunchDialogCancelListener implements DialogInterface.OnCancelListener {
    final LaunchDialogCallback launchCallback;

    LaunchDialogCancelListener(LaunchDialogCallback callback) {
        this.launchCallback = callback;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Reads the entry that was set on the activity before the dialog was shown.
        MobclickAgent.onEvent(LanvitoApplication.getAppContext(), "HomeActiveLayerOff", this.launchCallback.mainActivity.currentLaucn.shareUrl);
        this.launchCallback.mainActivity.requestPromotions();
    }
}
