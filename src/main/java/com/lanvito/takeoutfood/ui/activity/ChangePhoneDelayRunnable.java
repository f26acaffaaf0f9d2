/*
 * When run, sends an empty message (what 65) to the owning activity's mHandler, leaving the
 * handling to it.
 */
package com.lanvito.takeoutfood.ui.activity;

class ChangePhoneDelayRunnable implements Runnable {
    final ChangePhoneNumberActivity activity;

     ChangePhoneDelayRunnable(ChangePhoneNumberActivity activity) {
        this.activity = activity;
    }

    public void run() {
        activity.mHandler.sendEmptyMessage(65);
    }
}
