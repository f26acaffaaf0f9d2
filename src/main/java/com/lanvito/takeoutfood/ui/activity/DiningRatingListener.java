/*
 * Keeps the dining rating in AddReviewActivity in step with its rating bar. Each change sets the
 * tip text from getRatingTip and stores the new value in mDiningRating.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.widget.RatingBar.AndRatingBar;

class DiningRatingListener implements AndRatingBar.OnRatingChangeListener {
    final AddReviewActivity activity;

    DiningRatingListener(AddReviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRatingChanged(AndRatingBar ratingBar, float rating) {
        activity.diningRatingStr.setText(activity.getRatingTip(rating));
        activity.mDiningRating = rating;
    }
}
