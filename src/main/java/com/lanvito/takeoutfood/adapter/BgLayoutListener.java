/*
 * One-shot global-layout listener that stretches an item's background image to the measured height
 * of its root view, then unregisters itself so later layout passes no longer resize it.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

class BgLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final SearchFoodAdapter.ItemContent itemContent;

    BgLayoutListener(SearchFoodAdapter.ItemContent itemContent) {
        this.itemContent = itemContent;
    }

    @Override
    public void onGlobalLayout() {
        // The height is copied only while the background is visible. A hidden or gone image keeps
        // its layout params unchanged, but the listener is still removed.
        if (itemContent.mIvShowBg.getVisibility() == View.VISIBLE) {
            int h = itemContent.mRootView.getHeight();
            ViewGroup.LayoutParams params = itemContent.mIvShowBg.getLayoutParams();
            params.height = h;
            itemContent.mIvShowBg.setLayoutParams(params);
        }
        itemContent.mRootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
