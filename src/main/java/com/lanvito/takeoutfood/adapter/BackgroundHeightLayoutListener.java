/*
 * Runs once, after the next layout pass of a showcase sale row, and stretches the row's background
 * image to the row's measured height.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

class BackgroundHeightLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final ShowCaseSaleListAdapter.ContentItem item;
    BackgroundHeightLayoutListener(ShowCaseSaleListAdapter.ContentItem item) {
        this.item = item;
    }

    @Override
    public void onGlobalLayout() {
        // A hidden background keeps its layout params; the height is copied only when it is
        // visible.
        if (item.mIvShowBg.getVisibility() == View.VISIBLE) {
            int itemHeight = item.mRootView.getHeight();
            ViewGroup.LayoutParams params = item.mIvShowBg.getLayoutParams();
            params.height = itemHeight;
            item.mIvShowBg.setLayoutParams(params);
        }
        // Unregistering runs in both cases; otherwise every later layout, including the one
        // setLayoutParams requests, would call this again.
        item.mRootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
