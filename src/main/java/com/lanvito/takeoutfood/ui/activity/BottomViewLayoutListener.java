/*
 * One-shot pre-draw hook that waits until the top view has a measured height, then moves the
 * bottom info view so it starts 45 pixels above the top view's bottom edge.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

class BottomViewLayoutListener implements ViewTreeObserver.OnPreDrawListener {

    final MoviesOrderDetail activity;

    BottomViewLayoutListener(MoviesOrderDetail activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreDraw() {
        // The listener removes itself first, so the margin is set on the first pre-draw only and
        // not on every frame.
        activity.top_main_view.getViewTreeObserver().removeOnPreDrawListener(this);
        int height = activity.top_main_view.getHeight();
        ViewGroup.LayoutParams layoutParams =  activity.info_bottom_view.getLayoutParams();
        ((RelativeLayout.LayoutParams) layoutParams).setMargins(0, height-45, 0, 0);
        activity.info_bottom_view.setLayoutParams(layoutParams);
        return true;
    }
}
