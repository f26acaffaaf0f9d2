/*
 * RxJava action that sends LaunchAdvertiseActivity on to its main screen by calling goMainAc when
 * run.
 */
package com.lanvito.takeoutfood.ui.activity;

import io.reactivex.functions.Action;

class GoMainAction implements Action {
    final LaunchAdvertiseActivity activity;

    GoMainAction(LaunchAdvertiseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() throws Exception {
        this.activity.goMainAc();
    }
}
