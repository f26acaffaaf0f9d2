/*
 * Keeps the service rating in AddReviewActivity in step with its rating bar. Each change sets the
 * tip text from getRatingTip and stores the new value in mServiceRating.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.widget.RatingBar.AndRatingBar;

class ServiceRatingListener implements AndRatingBar.OnRatingChangeListener {
    final AddReviewActivity activity;
    ServiceRatingListener(AddReviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRatingChanged(AndRatingBar ratingBar, float rating) {
        activity.serviceRatingStr.setText(activity.getRatingTip(rating));
        activity.mServiceRating = rating;
    }
}
