/*
 * Handles the result of marking a message as read. On error code 0 it opens the message's target
 * through MessageRouter unless showToast is true, then clears the fragment's pending message.
 */
package com.lanvito.takeoutfood.ui.fragment.tab;

import com.lanvito.takeoutfood.bean.MessageBean;
import com.lanvito.takeoutfood.bean.resp.BaseResp;
import com.lanvito.takeoutfood.utils.MessageRouter;
import com.lanvito.takeoutfood.utils.ResponseObserver;

 class ReadMessageCallback extends ResponseObserver<BaseResp> {
         final OnlineFragment fragment;

    final boolean showToast;
         final MessageBean message;

     ReadMessageCallback(final OnlineFragment fragment, boolean showToast, MessageBean message) {
        this.fragment = fragment;
        this.showToast = showToast;
        this.message = message;
    }

    @Override
    public void onSuccess(BaseResp resp) {
        if (resp.errorCode == 0) {
            // Routing happens only when showToast is false. A nonzero error code routes nowhere
            // and leaves mSendmessage set.
            if (!showToast) {
                MessageRouter.route(fragment.getActivity(), message, false);
            }
            fragment.mSendmessage = null;
        }
    }
}
