/*
 * Opens the matching feedback screen for the reply to a feedback lookup on an old order. A null
 * result or a non-zero errorCode does nothing.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.content.Intent;

import com.lanvito.takeoutfood.bean.resp.FeedBackResp;
import com.lanvito.takeoutfood.utils.BaseCallback;

class FeedBackCallback extends BaseCallback<FeedBackResp>
{
    final OldOrderDetailActivity activity;

    FeedBackCallback(OldOrderDetailActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(FeedBackResp result)
    {
        if (result != null && result.errorCode == 0)
        {
            // When is_done is 2, it opens OrderFeedbackActivity with the feedback data and this
            // order's number. Any other value opens OrderFeedbackDetailActivity with the data
            // alone.
            if (result.data.is_done == 2)
            {
                Intent intent = new Intent(activity, OrderFeedbackActivity.class);
                intent.putExtra("feedbackdetail", result.data);
                intent.putExtra("orderNo", activity.orderNo);
                activity.startActivity(intent);
            }
            else
            {
                Intent intent = new Intent(activity, OrderFeedbackDetailActivity.class);
                intent.putExtra("feedbackdetail", result.data);
                activity.startActivity(intent);
            }
        }
    }
}
