/*
 * On each taste rating change, shows the tip text from getRatingTip for the new rating and stores
 * the rating in mTasteRating.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.widget.RatingBar.AndRatingBar;

class TasteRatingListener implements AndRatingBar.OnRatingChangeListener {
    final AddReviewActivity activity;

    TasteRatingListener(AddReviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRatingChanged(AndRatingBar simpleRatingBar, float rating) {
        activity.tsteRatingStr.setText(activity.getRatingTip(rating));
        activity.mTasteRating=rating;
    }
}
