/*
 * Handles the send-verification-code response: on errorCode 0 it starts a 60-second countdown,
 * shows it on the send button, disables that button with its disabled background and schedules
 * accountTimeRunnable one second later on the activity's handler. The response message is toasted
 * whatever the error code.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.widget.Button;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.resp.BaseResp;
import com.lanvito.takeoutfood.utils.ResponseObserver;

class LoginCodeCallback extends ResponseObserver<BaseResp> {
    final LoginActivity activity;

    LoginCodeCallback(LoginActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResp resp) {
        if (resp.errorCode == 0) {//发送验证码成功
            activity.accountSeconds = 60;
            Button mBtnSendVerification = activity.mBtnSendVerification;
            if (mBtnSendVerification != null){
                // Example: with accountSeconds at 60 the label is the verification_code text
                // followed by "（60s）" in full-width parentheses.
                mBtnSendVerification.setText(activity.getString(R.string.verification_code)+"（"+activity.accountSeconds+"s）");
                activity.mBtnSendVerification.setBackgroundResource(R.drawable.bg_button_verification_disable);
                activity.mBtnSendVerification.setEnabled(false);
            }
            activity.mHandler.postDelayed(activity.accountTimeRunnable,1000L);
        }
        activity.toast(resp.message);
    }
}
