/*
 * Runnable that, when run, sends an empty message with what 65 to FullUserInfoActivity's mHandler.
 */
package com.lanvito.takeoutfood.ui.activity;

class SendEmptyMessageRunnable implements Runnable {
    final FullUserInfoActivity activity;

    SendEmptyMessageRunnable(FullUserInfoActivity fullUserInfoActivity) {
        super();
        activity = fullUserInfoActivity;
    }

    @Override
    public void run() {
        activity.mHandler.sendEmptyMessage(65);
    }
}
