/*
 * Countdown for OnlineOrderDetailCallback's activity that shows the remaining confirm time as
 * whole days and hours, and hides the confirm group when time runs out.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.os.CountDownTimer;

import com.lanvito.takeoutfood.R;

class LastTimeCountDown extends CountDownTimer {
    final OnlineOrderDetailCallback owner;

    LastTimeCountDown(OnlineOrderDetailCallback onlineorderdetailcallback, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        owner = onlineorderdetailcallback;
    }

    @Override
    public void onFinish() {
        // On expiry the confirm-time group is hidden rather than left showing zero days and zero
        // hours.
        owner.activity.mConfirmLastTimeGroup.setVisibility(android.view.View.GONE);
        owner.activity.countDownLastTimerUtil.cancel();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        Integer ONE_SECOND = Integer.valueOf(1000);
        Integer ONE_MINUTE = Integer.valueOf(ONE_SECOND.intValue() * 60);
        Integer ONE_HOUR = Integer.valueOf(ONE_MINUTE.intValue() * 60);
        Integer ONE_DAY = Integer.valueOf(ONE_HOUR.intValue() * 24);
        // Example: with 90,000,000 ms left, day = 90,000,000 / 86,400,000 = 1 and hour =
        // (90,000,000 − 86,400,000) / 3,600,000 = 1. Integer division drops the minutes and
        // seconds.
        Long day = Long.valueOf(millisUntilFinished / ONE_DAY.intValue());
        Long hour = Long.valueOf((millisUntilFinished - day.longValue() * ONE_DAY.intValue()) / ONE_HOUR.intValue());
        // Negative values are clamped to 0, so the text never shows a negative count.
        long dayStr = day.longValue() <= 0L ? 0L : day.longValue();
        long hourStr = hour.longValue() <= 0L ? 0L : hour.longValue();
        owner.activity.mConfirmLastTime.setText(String.format(owner.activity.getResources().getString(R.string.confirm_last_time), new Object[] {
            String.valueOf(dayStr), String.valueOf(hourStr)
        }));
    }
}
