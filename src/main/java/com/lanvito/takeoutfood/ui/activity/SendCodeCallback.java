/*
 * Handles the server's reply to a send-code request for AddAddressActivity, starting the resend
 * countdown only on success.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.content.res.ColorStateList;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.resp.BaseResp;
import com.lanvito.takeoutfood.utils.ResponseObserver;

class SendCodeCallback extends ResponseObserver<BaseResp> {
    final AddAddressActivity addressActivity;
    SendCodeCallback(AddAddressActivity activity) {
        this.addressActivity = activity;
    }
    @Override
    public void onSuccess(BaseResp baseResp) {
        // On errorCode 0 the button shows the hint with "（60s）", turns red, and is disabled.
        // accountTimeRunnable is posted to run one second later to continue the count.
        if (baseResp.errorCode == 0) {//开始倒计时
            addressActivity.accountSeconds = 60;
            ColorStateList stateListUnenable = addressActivity.getResources().getColorStateList(R.color.color_red_cd1d42);
            if (stateListUnenable!=null) {
                addressActivity.currentbtn.setTextColor(stateListUnenable);
            }
            addressActivity.currentbtn.setBackgroundResource(R.mipmap.bg_get_validation_clicked);
            addressActivity.currentbtn.setText(addressActivity.getString(R.string.mobile_sendcode_hint)+ "（"+addressActivity.accountSeconds +"s）");
            addressActivity.currentbtn.setEnabled(false);
            addressActivity.mHandler.postDelayed(addressActivity.accountTimeRunnable, 1000);
        }
        // The server message is shown as a toast whether or not the send succeeded.
        addressActivity.toast(baseResp.message);
    }
}
