/*
 * Drives the two buttons of a dialog shown from AddReviewActivity: the left button runs the base
 * handler and then closes the activity, and the right button submits the review.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.widget.PublicDialog;

class AddReviewExitListener extends PublicDialog.OnButtonClickListener {
    final AddReviewActivity activity;

    AddReviewExitListener(AddReviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClick() {
        super.onLeftClick();
        this.activity.finish();
    }

    @Override
    public void onRightClick() {
        this.activity.submitReview();
    }
}
