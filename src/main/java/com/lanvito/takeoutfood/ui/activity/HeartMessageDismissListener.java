/*
 * When a dialog shown from the main promo callback is dismissed, this listener starts
 * HeartMessageService through that callback's activity, but only if a user is logged in.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.lanvito.takeoutfood.service.HeartMessageService;
import com.lanvito.takeoutfood.utils.UserPrefs;

class HeartMessageDismissListener implements DialogInterface.OnDismissListener {
    final MainPromoCallback context;

    HeartMessageDismissListener(MainPromoCallback mainPromoCallback) {
        this.context = mainPromoCallback;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (UserPrefs.isLoggedIn()) {
            Intent intent = new Intent(this.context.activity, HeartMessageService.class);
            this.context.activity.startService(intent);
        }
    }
}
