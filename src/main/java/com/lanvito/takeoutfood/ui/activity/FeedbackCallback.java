/*
 * Handles the order feedback reply. When the reply succeeds and its data has is_done equal to 1,
 * it opens the feedback detail screen with that data and finishes the current screen. Any other
 * reply, including null, leaves the screen as it is.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.content.Intent;

import com.lanvito.takeoutfood.bean.resp.FeedBackResp;
import com.lanvito.takeoutfood.utils.ResponseObserver;

class FeedbackCallback extends ResponseObserver<FeedBackResp> {

    final OrderFeedbackActivity activity;

    FeedbackCallback(OrderFeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(FeedBackResp feedBackResp) {
        if (feedBackResp != null && feedBackResp.errorCode == 0) {
            if (feedBackResp.data.is_done == 1) {
                Intent intent = new Intent(activity, OrderFeedbackDetailActivity.class);
                intent.putExtra("feedbackdetail", feedBackResp.data);
                activity.startActivity(intent);
                activity.finish();
            }
        }
    }
}
