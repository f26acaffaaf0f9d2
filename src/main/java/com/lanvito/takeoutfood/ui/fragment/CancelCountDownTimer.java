/*
 * Runs the cancel countdown on the order detail fragment. Each tick rewrites the cancel banner
 * with the time left. When the countdown ends, it clears the fragment's running flag, hides the
 * banner and reloads the order detail.
 */
package com.lanvito.takeoutfood.ui.fragment;

import android.os.CountDownTimer;
import android.view.View;

import com.lanvito.takeoutfood.bean.resp.OrderDetailResp;

class CancelCountDownTimer extends CountDownTimer {

    final OrderDetailFragment fragment;


    final OrderDetailResp.Data data;


    CancelCountDownTimer(OrderDetailFragment orderDetailFragment, long millisInFuture, long countDownInterval, OrderDetailResp.Data data1) {
        super(millisInFuture, countDownInterval);
        this.fragment = orderDetailFragment;
        this.data = data1;
    }

    @Override
    public void onFinish() {
        // Cleared before the reload so the fragment's flag no longer reports a running countdown.
        fragment.isTimerIng = false;
        //更新订单状态
        fragment.mCancelTimeView.setVisibility(View.GONE);
        fragment.loadOrderDetail();
    }


    @Override
    public void onTick(long millisUntilFinished) {

        String remainTime = fragment.formatTime(millisUntilFinished);

        // The server text holds the placeholder "xx:xx". Each tick replaces it in the untouched
        // orderCancelDesc, so every tick starts again from the full template.
        String temp = data.orderCancelDesc.replace("xx:xx", remainTime);

        fragment.mTextCancelTimer.setText(temp);
        fragment.mTextCancelTimer.invalidate();

    }
}
