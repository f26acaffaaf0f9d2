/*
 * Handles the reply to sending a verification code. On success, it starts a 60-second countdown:
 * the button turns grey, shows the remaining seconds and is disabled, and the activity's runnable
 * is scheduled one second later to update it. The server's message is shown in either case.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.content.res.ColorStateList;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.resp.BaseResp;
import com.lanvito.takeoutfood.utils.ResponseObserver;

class ResendCodeCallback extends ResponseObserver<BaseResp> {

    final RecipientInfoActivity activity;

    ResendCodeCallback(RecipientInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResp data) {
        if (data.errorCode == 0) {
            // The count is reset to 60 on every success, so sending again restarts it.
            activity.accountSeconds = 60;
            ColorStateList colorStateList = activity.getResources().getColorStateList(R.color.font_color_666666);
            if (colorStateList != null) {
                activity.currentbtn.setTextColor(colorStateList);
            }
            activity.currentbtn.setBackgroundResource(R.drawable.shape_gray_circle);
            activity.currentbtn.setText(activity.getString(R.string.provide_info_send_verify) + "（" + activity.accountSeconds + "s）");
            activity.currentbtn.setEnabled(false);
            activity.mHandler.postDelayed(activity.accountTimeRunnable, 1000);
        }
        activity.toast(data.message);
    }
}
