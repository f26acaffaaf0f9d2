/*
 * RatingBar that moves in whole-star steps and forwards each rating change to one
 * OnRatingChangeListener, passing this AndRatingBar itself.
 */
package com.lanvito.takeoutfood.widget.RatingBar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRatingBar;

/**
 * The review stars: a RatingBar whose listener is told the new rating when the user changes it.
 */
public class AndRatingBar extends AppCompatRatingBar {

    public interface OnRatingChangeListener {
        void onRatingChanged(AndRatingBar ratingBar, float rating);
    }

    private OnRatingChangeListener onRatingChangeListener;

    public AndRatingBar(Context context) {
        this(context, null);
    }

    public AndRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A step of 1 snaps ratings to whole stars.
        setStepSize(1f);
        // Registered once here, and the fromUser flag is dropped, so ratings set in code are
        // forwarded as well; calling setOnRatingBarChangeListener again would replace this
        // forwarder.
        setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            // Changes made before a listener is set are not passed on.
            if (onRatingChangeListener != null) {
                onRatingChangeListener.onRatingChanged(AndRatingBar.this, rating);
            }
        });
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.onRatingChangeListener = listener;
    }
}
