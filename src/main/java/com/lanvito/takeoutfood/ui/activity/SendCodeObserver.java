/*
 * Handles the send-code reply on the change-phone screen. On success it starts a 60-second
 * countdown: the button is greyed and disabled, shows the remaining seconds, and
 * accountTimeRunnable is posted after one second.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.resp.BaseResp;
import com.lanvito.takeoutfood.utils.ResponseObserver;

class SendCodeObserver extends ResponseObserver<BaseResp> {
    final ChangePhoneNumberActivity activity;

    SendCodeObserver(ChangePhoneNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResp baseResp) {
        if (baseResp.errorCode == 0) {
            activity.accountSeconds = 60;
            activity.btnSendMessage.setBackgroundResource(R.drawable.bt_grey_round_bg);
            // With 60 seconds the button reads the send-code label followed by "（60s）".
            activity.btnSendMessage.setText(activity.getString(R.string.send_code_num) + "（" + activity.accountSeconds + "s）");
            activity.btnSendMessage.setEnabled(false);
            activity.mHandler.postDelayed(activity.accountTimeRunnable, 1000);
        }
        // The server's message is toasted for both success and failure replies.
        activity.toast(baseResp.message);
    }
}
