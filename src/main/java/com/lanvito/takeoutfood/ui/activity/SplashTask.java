/*
 * Sleeps one second, then posts SignOutTask to MainActivity's UI thread if the Google ping
 * succeeds. An interrupt or any other exception ends the task without signing out.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.utils.NetworkUtils;

class SplashTask implements Runnable {

    final MainActivity activity;

    SplashTask(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(1000);
            if (NetworkUtils.pingGoogle()) {
                activity.runOnUiThread(new SignOutTask(this));
            }
        } catch (Exception e) {
        }
    }
}
