/*
 * Handles the feedback lookup for the current order. When the response is non-null and its error
 * code is 0, it opens one of two feedback activities depending on is_done, passing the response
 * data as "feedbackdetail". A null response or a nonzero code does nothing.
 */
package com.lanvito.takeoutfood.ui.fragment;

import android.content.Intent;

import com.lanvito.takeoutfood.bean.resp.FeedBackResp;
import com.lanvito.takeoutfood.ui.activity.OrderFeedbackActivity;
import com.lanvito.takeoutfood.ui.activity.OrderFeedbackDetailActivity;
import com.lanvito.takeoutfood.utils.ResponseObserver;

class FeedbackCallback extends ResponseObserver<FeedBackResp> {
    final OrderDetailFragment fragment;

    FeedbackCallback(OrderDetailFragment orderDetailFragment) {
        this.fragment = orderDetailFragment;
    }


    @Override
    public void onSuccess(FeedBackResp feedBackResp) {
        if (feedBackResp != null) {
            if (feedBackResp.errorCode == 0) {
                // When is_done is 2, OrderFeedbackActivity opens and also receives the fragment's
                // orderNo. Any other value opens OrderFeedbackDetailActivity with only the
                // feedback data.
                if (feedBackResp.data.is_done == 2) {
                    Intent intent = new Intent(fragment.getActivity(), OrderFeedbackActivity.class);
                    intent.putExtra("feedbackdetail", feedBackResp.data);
                    intent.putExtra("orderNo", fragment.orderNo);
                    fragment.startActivity(intent);
                } else {
                    Intent intent = new Intent(fragment.getActivity(), OrderFeedbackDetailActivity.class);
                    intent.putExtra("feedbackdetail", feedBackResp.data);
                    fragment.startActivity(intent);
                }
            }
        }

    }
}
