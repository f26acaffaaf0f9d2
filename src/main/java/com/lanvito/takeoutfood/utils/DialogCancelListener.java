/*
 * Cancel listener that LaunchAdObserver attaches to the launch ad dialog; cancelling the dialog
 * runs no action.
 */
package com.lanvito.takeoutfood.utils;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnCancelListener {
    final LaunchAdObserver owner;

    DialogCancelListener(LaunchAdObserver launchAdObserver) {
        owner=launchAdObserver;
    }

    @Override public void onCancel(DialogInterface dialogInterface) {

    }
}
