package com.lanvito.takeoutfood.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.lanvito.takeoutfood.service.HeartMessageService;
import com.lanvito.takeoutfood.utils.UserPrefs;

/**
 * Once the coupon dialog is dismissed, starts the heartbeat service as MainPromoCallback does when
 * there is no coupon to show.
 */
class MainPromoDismissListener implements DialogInterface.OnDismissListener {
    final MainPromoCallback callback;

    MainPromoDismissListener(MainPromoCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (UserPrefs.isLoggedIn()) {
            Intent intent = new Intent(callback.activity, HeartMessageService.class);
            callback.activity.startService(intent);
        }
    }
}
