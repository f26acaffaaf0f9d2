/*
 * Handles the reply to dismissing a message: when errorCode is 0, it posts a sticky event carrying
 * the message id and closes the dialog activity.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.bean.DisMessageEvent;
import com.lanvito.takeoutfood.bean.resp.BaseResp;
import com.lanvito.takeoutfood.utils.ResponseObserver;

import org.greenrobot.eventbus.EventBus;

class DismissMessageCallback extends ResponseObserver<BaseResp> {

    final MessageDialogActivity activity;

    DismissMessageCallback(MessageDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResp data) {
        if (data.errorCode == 0) {
            // The event is sticky, so a subscriber that registers after this post still receives
            // the dismissed id.
            EventBus.getDefault().postSticky(new DisMessageEvent(activity.messageBean.message_id));
            activity.finish();
        }
    }
}
