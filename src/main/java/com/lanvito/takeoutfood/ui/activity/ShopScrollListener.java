/*
 * Fades ShopDetailActivity's title bar in as its NestedScrollView scrolls. The background and
 * title alpha grow with scrollY up to activity.titleHeight, and the right-side icons are tinted
 * from white toward black. The back icon switches between a light and a dark arrow at the two
 * ends.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.graphics.Color;

import androidx.core.widget.NestedScrollView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.utils.TitleBarUtils;

/**
 * Set the color scroll transparency of the title bar
 */
class ShopScrollListener implements NestedScrollView.OnScrollChangeListener {
    int lastScrollY;
    int alpha;
    final ShopDetailActivity activity;

    ShopScrollListener(ShopDetailActivity thisRef) {
        this.activity = thisRef;
    }

    @Override
    public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (scrollY <= 10) {
            lastScrollY = 0;
        }
        // Gray step for the right icons. With titleHeight 110 and scrollY 60, (50*255)/100 = 127,
        // so the tint is 128 per channel. titleHeight must exceed 10, or this divides by zero or
        // goes negative.
        int limit = (scrollY - 10) * 255 / (activity.titleHeight - 10);
        lastScrollY = scrollY;

        if (lastScrollY <= 10) {
            activity.mMainTitle.getBackground().setAlpha(0);
            activity.mTvTitle.setAlpha(0);
            TitleBarUtils.setBackIcon(activity, R.drawable.take_arrow3);
            activity.tintRightView(Color.parseColor("#ffffff"));
        } else if (lastScrollY < activity.titleHeight) {
            // With scrollY 55 and titleHeight 110, percent is 0.5 and the background alpha is 127.
            float percent = (float) lastScrollY / activity.titleHeight;
            alpha = (int) (255 * (percent));
            activity.mMainTitle.getBackground().setAlpha(alpha);
            activity.mTvTitle.setAlpha(percent);
            activity.tintRightView(Color.argb(255, 255 - limit, 255 - limit, 255 - limit));
        } else {
            // Past the title height, the bar is fully opaque, with black icons and the dark back
            // arrow.
            activity.mMainTitle.getBackground().setAlpha(255);
            activity.tintRightView(Color.parseColor("#000000"));
            activity.mTvTitle.setAlpha(1);
            TitleBarUtils.setBackIcon(activity, R.drawable.take_arrow);
        }
    }
}
