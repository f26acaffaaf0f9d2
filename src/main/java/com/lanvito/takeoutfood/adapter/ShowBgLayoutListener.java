/*
 * Runs once after the item's root view has been measured and, if the background image is visible,
 * sets the image's height to the root's measured height.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * Stretches the background image to the root view's height after the first layout pass.
 */
class ShowBgLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final SearchRestFoodAdapter.ItemContent itemContent;

    ShowBgLayoutListener(SearchRestFoodAdapter.ItemContent itemContent) {
        this.itemContent = itemContent;
    }

    @Override
    public void onGlobalLayout() {
        if (itemContent.mIvShowBg.getVisibility() == View.VISIBLE) {
            int rootViewHeight = itemContent.mRootView.getHeight();
            ViewGroup.LayoutParams bgLayoutParams = itemContent.mIvShowBg.getLayoutParams();
            bgLayoutParams.height = rootViewHeight;
            itemContent.mIvShowBg.setLayoutParams(bgLayoutParams);
        }
        // Removed on its first callback whatever the visibility, so the height is copied at most
        // once and later layout passes do not resize the background.
        itemContent.mRootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
