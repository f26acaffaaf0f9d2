/*
 * RxJava consumer that turns each tick count into the seconds remaining and stores the result in
 * the activity's deyTime field, so for totalSeconds 5 a tick of 2 stores 3.
 */
package com.lanvito.takeoutfood.ui.activity;

import io.reactivex.functions.Consumer;

class CountdownConsumer implements Consumer<Long> {
    final LaunchAdvertiseActivity activity;
    final int totalSeconds;

    CountdownConsumer(LaunchAdvertiseActivity activity, int totalSeconds) {
        this.activity = activity;
        this.totalSeconds = totalSeconds;
    }

    @Override
    public void accept(Long aLong) throws Exception {
        // seconds left before the ad closes
        this.activity.deyTime = (int) (this.totalSeconds - aLong);
    }
}
