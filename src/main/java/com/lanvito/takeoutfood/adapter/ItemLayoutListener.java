/*
 * After the row's first global layout, stretches the background image to the root view's measured
 * height if the background is visible, then unregisters itself so this runs only once.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

class ItemLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final SeeItemFoodAdapter.ItemContent content;

    ItemLayoutListener(SeeItemFoodAdapter.ItemContent content) {
        this.content = content;
    }

    @Override
    public void onGlobalLayout() {
        if (content.mIvShowBg.getVisibility() == View.VISIBLE) {
            // The height is known only once layout has run, which is why this runs in a layout
            // listener.
            int height = content.mRootView.getHeight();
            ViewGroup.LayoutParams params = content.mIvShowBg.getLayoutParams();
            params.height = height;
            content.mIvShowBg.setLayoutParams(params);
        }
        content.mRootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
