/*
 * When run, asks RecipientInfoActivity's handler to process message 65, so that work runs on the
 * handler's thread.
 */
package com.lanvito.takeoutfood.ui.activity;

class RecipientInfoRefresher implements Runnable {

    final RecipientInfoActivity activity;

    RecipientInfoRefresher(final RecipientInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.mHandler.sendEmptyMessage(65);
    }
}
