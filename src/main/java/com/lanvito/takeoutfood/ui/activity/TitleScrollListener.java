/*
 * Fades DishesDetailActivity's title bar in as the list scrolls down, keeping the total vertical
 * offset in scrollY and switching the back icon at the two ends.
 */
package com.lanvito.takeoutfood.ui.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.utils.TitleBarUtils;

class TitleScrollListener extends RecyclerView.OnScrollListener {

    final DishesDetailActivity activity;

    /**
     * Running sum of dy since the last reset; alpha holds the last partial background alpha.
     */
    int scrollY;

    int alpha;

    TitleScrollListener(DishesDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // RecyclerView also reports dy 0 after a layout pass with no scroll, and the sum restarts
        // from 0 there.
        if (dy == 0) {
            this.scrollY = 0;
        }

        this.scrollY += dy;
        // At or above the top the bar is fully transparent with the white back icon, and at or
        // past titleHeight it is opaque with return_icon. In between, the fade follows scrollY /
        // titleHeight, scaled to 0–255 for the background, and the back icon is left unchanged.
        if (this.scrollY <= 0) {
            this.activity.mMainTitle.getBackground().setAlpha(0);
            this.activity.mTvTitle.setAlpha(0.0F);
            TitleBarUtils.setBackIcon(this.activity,R.drawable.top_return_btn_white);
        } else if (this.scrollY < this.activity.titleHeight) {
            float f = this.scrollY / this.activity.titleHeight;
            this.alpha = (int)(255.0F * f);
            this.activity.mMainTitle.getBackground().setAlpha(this.alpha);
            this.activity.mTvTitle.setAlpha(f);
        } else {
            this.activity.mMainTitle.getBackground().setAlpha(255);
            this.activity.mTvTitle.setAlpha(1.0F);
            TitleBarUtils.setBackIcon(this.activity,R.drawable.return_icon);
        }
    }
}
