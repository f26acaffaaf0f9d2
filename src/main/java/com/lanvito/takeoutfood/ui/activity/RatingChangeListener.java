/*
 * Rating bar listener for AddReviewActivity. Each change updates the tip text, the stored rating,
 * the review hint and mNormalRdit from the new rating.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.View;

import com.lanvito.takeoutfood.widget.RatingBar.AndRatingBar;

class RatingChangeListener implements AndRatingBar.OnRatingChangeListener {
    final AddReviewActivity activity;

    RatingChangeListener(AddReviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRatingChanged(AndRatingBar ratingBar, float rating) {
        activity.ratingStr.setText(activity.getRatingTip(rating));
        activity.mRatingCount = rating;
        String str = activity.getRatingLabel(rating);
        activity.edReview.setHint(str);
        activity.mNormalRdit=activity.getRatingLabel(rating);
        // A rating above 0 shows the extra rating section and enables save. Clearing the stars
        // back to 0 hides the section and disables save, so a review cannot be saved without a
        // rating.
        if (rating > 0) {
            activity.mOtherRating.setVisibility(View.VISIBLE);
            activity.vtSave.setEnabled(true);
        } else {
            activity.mOtherRating.setVisibility(View.GONE);
            activity.vtSave.setEnabled(false);
        }

    }
}
