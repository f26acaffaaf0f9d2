/*
 * Counts down and on each tick writes the remaining time into a TextView, either as
 * colon-separated fields or with localized unit strings, optionally after a ready-in prefix. At
 * the end it calls an optional FinishListener. The constructor picks the output: plain text, text
 * with units, an extra prefixView, or prefixMode 1, which puts the prefix into textView itself.
 * The CountDownTimer base drives onTick and onFinish, and updateText runs only from onTick.
 */
package com.lanvito.takeoutfood.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.listener.FinishListener;

public class CountDownTextTimer extends CountDownTimer {
    private TextView textView;
    private TextView prefixView;
    /**
     * Only the value 1 changes the output, putting the ready-in prefix into textView; 0 or any
     * other value shows the time alone.
     */
    private int prefixMode;
    private boolean showHours = false;
    private boolean withUnits = false;
    private FinishListener listener;

    public CountDownTextTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    public CountDownTextTimer(long millisInFuture, long countDownInterval, TextView textView) {
        this(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    public CountDownTextTimer(long millisInFuture, long countDownInterval, TextView textView, boolean withUnits) {
        this(millisInFuture, countDownInterval);
        this.textView = textView;
        this.withUnits = withUnits;
    }

    public CountDownTextTimer(long millisInFuture, long countDownInterval, TextView textView, TextView prefixView) {
        this(millisInFuture, countDownInterval);
        this.textView = textView;
        this.prefixView = prefixView;
    }

    public CountDownTextTimer(long millisInFuture, long countDownInterval, TextView textView, int prefixMode) {
        this(millisInFuture, countDownInterval);
        this.textView = textView;
        this.prefixMode = prefixMode;
    }

    /**
     * Splits the remaining millis into hours, minutes and seconds, each padded to two digits.
     * Hours wrap at 24. Example: 3725000 ms gives 01:02:05; without showHours, hours appear
     * only when nonzero.
     */
    private void updateText(long millisUntilFinished) {
        StringBuffer stringBuffer = new StringBuffer();
        int second = (int) ((millisUntilFinished / 1000) % 60);
        int minute = (int) ((millisUntilFinished / (1000 * 60)) % 60);
        int hour = (int) ((millisUntilFinished / (1000 * 60 * 60)) % 24);
        String hourSt = hour + "";
        String minuteSt = minute + "";
        String secondSt = second + "";
        if (hourSt.length() == 1) {
            hourSt = "0" + hourSt;
        }
        if (minuteSt.length() == 1) {
            minuteSt = "0" + minuteSt;
        }
        if (secondSt.length() == 1) {
            secondSt = "0" + secondSt;
        }

        Context context = textView.getContext();
        // Hours are dropped when they are zero. Example without units: 65000 ms gives 01:05, and
        // 5000 ms gives just 05.
        if (showHours || hour > 0) {
            if (withUnits) {
                stringBuffer.append(hourSt);
                stringBuffer.append(context.getString(R.string.hour));
                stringBuffer.append(minuteSt);
                stringBuffer.append(context.getString(R.string.minute));
                stringBuffer.append(secondSt);
                stringBuffer.append(context.getString(R.string.second));
            } else {
                stringBuffer.append(hourSt);
                stringBuffer.append(":");
                stringBuffer.append(minuteSt);
                stringBuffer.append(":");
                stringBuffer.append(secondSt);
            }
        } else {
            if (withUnits) {
                // minuteSt is zero-padded, but parseInt still reads "00" as 0, so zero minutes
                // leave only the seconds and the second unit.
                if (Integer.parseInt(minuteSt) > 0) {
                    stringBuffer.append(minuteSt);
                    stringBuffer.append(context.getString(R.string.minute));
                    stringBuffer.append(secondSt);
                    stringBuffer.append(context.getString(R.string.second));
                } else {
                    stringBuffer.append(secondSt);
                    stringBuffer.append(context.getString(R.string.second));
                }
            } else {
                if (Integer.parseInt(minuteSt) > 0) {
                    stringBuffer.append(minuteSt);
                    stringBuffer.append(":");
                    stringBuffer.append(secondSt);
                } else {
                    stringBuffer.append(secondSt);
                }
            }
        }
        // When prefixView is given, it gets the prefixed text in addition to what textView shows.
        if (prefixView != null) {
            prefixView.setText(context.getString(R.string.order_menu_cart_ready_in) + stringBuffer);
        }

        if (prefixMode == 1) {
            textView.setText(context.getString(R.string.order_menu_cart_ready_in) + stringBuffer);
        } else {
            textView.setText(stringBuffer);
        }
    }

    @SuppressLint({"NewApi"})
    @Override
    public void onFinish() {
        // The listener is optional; without one, the end of the countdown triggers nothing and the
        // text keeps its last tick.
        if(listener != null) {
            listener.onFinish();
        }
    }

    @SuppressLint({"NewApi"})
    @Override
    public void onTick(long millisUntilFinished) {
        updateText(millisUntilFinished);
    }

    /**
     * The listener may be set or replaced any time before the end; null turns the callback off.
     */
    public void setDownTimerListener(FinishListener listener) {
        this.listener = listener;
    }

    /**
     * The FinishListener of a timer, told the end as onTimeOutListener or finish (whichever the
     * caller overrides).
     */
    public interface DownTimerListener extends FinishListener {
        /**
         * The default chain runs onFinish, then onTimeOutListener, then finish, so an implementer
         * overrides whichever step it needs; overriding onFinish skips the other two.
         */
        @Override
        default void onFinish() {
            onTimeOutListener();
        }

        default void onTimeOutListener() {
            finish();
        }

        /**
         * Does nothing by default, so an implementer that overrides no step gets no action at the
         * end.
         */
        default void finish() {
        }
    }
}
