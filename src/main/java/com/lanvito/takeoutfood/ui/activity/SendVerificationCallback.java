/*
 * Reply handler for sending a verification code: the server message is always toasted, and on
 * errorCode 0 a 60-second countdown starts on the send button.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.resp.BaseResp;
import com.lanvito.takeoutfood.utils.ResponseObserver;

class SendVerificationCallback extends ResponseObserver<BaseResp> {
    final FullUserInfoActivity activity;

    SendVerificationCallback(FullUserInfoActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResp baseResp) {

        // 验证码发送成功，开始倒数计时
        if (baseResp.errorCode == 0) {
            activity.accountSeconds = 60;
            // The label shows the obtain-code text followed by （60s）, and the button is disabled
            // and restyled. The first tick of accountTimeRunnable is posted on mHandler 1000 ms
            // later.
            activity.mBtnSendVerification.setText(activity.getString(R.string.obtain_vercode) + "（" + activity.accountSeconds + "s）");
            activity.mBtnSendVerification.setEnabled(false);
            activity.mBtnSendVerification.setBackgroundResource(R.drawable.verification_bg);
            activity.mHandler.postDelayed(activity.accountTimeRunnable, 1000);
        }
        activity.toast(baseResp.message);
    }
}
