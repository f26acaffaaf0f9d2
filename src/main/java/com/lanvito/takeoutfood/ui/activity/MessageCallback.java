/*
 * After a message request succeeds with errorCode 0, reloads the activity's messages with
 * loadMessages(true); other error codes are not handled here.
 */
package com.lanvito.takeoutfood.ui.activity;

import androidx.annotation.NonNull;

import com.lanvito.takeoutfood.bean.resp.BaseResp;
import com.lanvito.takeoutfood.utils.ResponseObserver;

class MessageCallback extends ResponseObserver<BaseResp> {
    final MyMessageActivity activity;

    MessageCallback(MyMessageActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(@NonNull BaseResp resp) {
        if (resp.errorCode == 0) {
            activity.loadMessages(true);
        }
    }
}
