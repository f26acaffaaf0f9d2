/*
 * Checks how many lines SeeFoodItemActivity's description takes. More than two lines clamps the
 * text to two and shows the ShowMore view; otherwise ShowMore is hidden. getLineCount returns 0
 * before layout, so this gives a correct result only after the TextView has been laid out.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.View;

class ShowMoreLineCheck implements Runnable {
    final SeeFoodItemActivity activity;

    ShowMoreLineCheck(SeeFoodItemActivity seeFoodItemActivity) {
        this.activity = seeFoodItemActivity;
    }

    @Override // java.lang.Runnable
    public void run() {
        if (this.activity.mTvAcDes.getLineCount() > 2) {
            this.activity.mTvAcDes.setMaxLines(2);
            this.activity.ShowMore.setVisibility(View.VISIBLE);
            return;
        }
        this.activity.ShowMore.setVisibility(View.GONE);
    }
}
