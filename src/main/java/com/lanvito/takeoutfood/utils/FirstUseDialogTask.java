/*
 * Runs after AuthPageEventHandler's delay and opens UserPrivacyDialogActivity from the
 * LoginManager's appContext when the "is_first_use" preference is true (true by default) and
 * LoginManager.verifyAllowed is still false; any exception is swallowed.
 */
package com.lanvito.takeoutfood.utils;

import android.content.Intent;

import com.lanvito.takeoutfood.ui.activity.UserPrivacyDialogActivity;

class FirstUseDialogTask implements Runnable {
    final AuthPageEventHandler owner;

    FirstUseDialogTask(AuthPageEventHandler owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            if (SpUtils.getBooleanOr("is_first_use", true) && !LoginManager.verifyAllowed) {
                // Setting the flag before starting the activity keeps a later run from opening the
                // dialog again.
                LoginManager.verifyAllowed = true;
                Intent intent = new Intent(owner.host.appContext, UserPrivacyDialogActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                owner.host.appContext.startActivity(intent);
            }
        } catch (Exception e) {

        }

    }
}
