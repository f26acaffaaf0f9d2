/*
 * Counts down with CountDownTimer and, on each tick, writes the time left into a TextView as days,
 * hours, minutes and seconds, in Chinese or English depending on LocaleUtils. When the count ends
 * it calls the FinishListener set through setDownTimerListener, if one was set. The text view is
 * set only by the three-argument constructor, so onTick needs a timer built that way.
 */
package com.lanvito.takeoutfood.utils;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.lanvito.takeoutfood.listener.FinishListener;

//倒计时类，onTick 时刷新剩余时间文本，onFinish 为计时完毕
public class CountDownTextTimer2 extends CountDownTimer {
    private TextView timerText;
    private boolean started=false,finished=false;
    private FinishListener listener;

    public CountDownTextTimer2(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    public CountDownTextTimer2(long millisInFuture,long countDownInterval,TextView textview){
        this(millisInFuture, countDownInterval);
        this.timerText = textview;
    }


    /**
     * Splits millis by successive unit sizes, each step first subtracting what the larger units
     * took; for example 90061001 ms gives 1 day, 1 hour, 1 minute, 1 second and 1 ms.
     */
    private void updateRemainingText(long millis){

        Integer ss = 1000;
        Integer mi = ss * 60;
        Integer hh = mi * 60;
        Integer dd = hh * 24;

        Long day = millis / dd;
        Long hour = (millis - day * dd) / hh;
        Long minute = (millis - day * dd - hour * hh) / mi;
        Long second = (millis - day * dd - hour * hh - minute * mi) / ss;
        Long milliSecond = millis - day * dd - hour * hh - minute * mi - second * ss;

        StringBuffer sb = new StringBuffer();
        if(day>0) {
            sb.append(day+"天");
        }
        if(hour>0) {
            sb.append(hour+"小时");
        }
        if(minute>0) {
            sb.append(minute+"分");
        }
        if(second>0) {
            sb.append(second+"秒");
        }
        if(milliSecond>0) {
            sb.append(milliSecond+"毫秒");
        }

        // Numbers are not zero-padded; for the example above cn reads 距结束1天1时1分1秒 and english
        // reads 1day(s)1:1:1 remaining, and with 0 days english leaves out the day part.
        String cn = "距结束"+day+"天"+hour+"时"+minute+"分"+second+"秒";
        String english = "";
        if (day>0){
            english = day + "day(s)"+hour+":"+minute+":"+ second+" remaining";
        }else {
            english = hour + ":" + minute + ":" + second+" remaining";
        }
        timerText.setText(LocaleUtils.isChineseLanguage()?cn:english);
    }

    @Override
    @SuppressLint("NewApi")
    public void onFinish() {
        if(listener!=null) listener.onFinish();
    }

    @Override
    @SuppressLint("NewApi")
    public void onTick(long millisUntilFinished) {
        updateRemainingText(millisUntilFinished);
    }

    public void setDownTimerListener(FinishListener finishListener){
        listener=finishListener;
    }

}
