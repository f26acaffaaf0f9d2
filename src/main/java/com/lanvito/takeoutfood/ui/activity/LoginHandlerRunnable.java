/*
 * When run, posts message 0x41 to the login screen's handler, leaving all further work to that
 * handler.
 */
package com.lanvito.takeoutfood.ui.activity;

class LoginHandlerRunnable implements Runnable {
    final LoginActivity activity;

    LoginHandlerRunnable(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.mHandler.sendEmptyMessage(0x41);
    }
}
