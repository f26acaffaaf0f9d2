/*
 * Handles the result of submitting a review. On error code 0 it shows a success toast, opens
 * RestaurantScoreActivity for the reviewed branch and closes the review screen. Otherwise it shows
 * the server message as a toast.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.content.Intent;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.resp.BaseResp;
import com.lanvito.takeoutfood.listener.NetErrorListener;
import com.lanvito.takeoutfood.utils.ResponseObserver;
import com.lanvito.takeoutfood.utils.ToastUtils;

class ReviewSubmitCallback extends ResponseObserver<BaseResp> {
    final AddReviewActivity activity;

    ReviewSubmitCallback(AddReviewActivity activity, NetErrorListener netErrorListener) {
        super(netErrorListener);
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResp response) {
        if (response.errorCode == 0) {
            ToastUtils.show(this.activity.getString(R.string.review_submit_success));
            Intent intent = new Intent(this.activity, RestaurantScoreActivity.class);
            // The branch id goes under the extra key "branchID", which the score screen must read
            // with that exact key.
            intent.putExtra("branchID", this.activity.mdata.branchId);
            this.activity.startActivity(intent);
            // Finishing after the start call removes the review form from the back stack.
            this.activity.finish();
            return;
        }
        ToastUtils.show(response.message);
    }

    @Override
    public void onFail(Throwable e) {
        super.onFail(e);
    }
}
