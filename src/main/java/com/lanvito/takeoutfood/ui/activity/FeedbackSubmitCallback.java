/*
 * Handles the result of submitting order feedback. On success it shows a toast, moves on to the
 * detail screen and sets the activity's isNoonece flag. On failure it runs the base error handling
 * and then the activity's error state.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.resp.BaseResp;
import com.lanvito.takeoutfood.listener.NetErrorListener;
import com.lanvito.takeoutfood.utils.ResponseObserver;
import com.lanvito.takeoutfood.utils.ToastUtils;

class FeedbackSubmitCallback extends ResponseObserver<BaseResp> {
    final OrderFeedbackActivity activity;

    FeedbackSubmitCallback(OrderFeedbackActivity activity, NetErrorListener netErrorListener) {
        super(netErrorListener);
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResp response) {
        // A null response or a nonzero error code falls through without any toast, navigation or
        // flag change.
        if (response != null && response.errorCode == 0) {
            ToastUtils.show(this.activity.getString(R.string.feedback_submit_succ));
            this.activity.go2Detail();
            // The flag is set after go2Detail has already been called.
            this.activity.isNoonece = true;
        }
    }

    @Override
    public void onFail(Throwable e) {
        super.onFail(e);
        this.activity.showError();
    }
}
