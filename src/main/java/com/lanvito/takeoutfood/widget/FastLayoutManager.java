/*
 * Replaces smoothScrollToPosition with a scroller that runs at a fixed 10 ms per inch and stops
 * with the target row at the top of the list.
 */
package com.lanvito.takeoutfood.widget;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical LinearLayoutManager whose smooth scrolls run fast, so jumps through the menu end quickly.
 */
public class FastLayoutManager extends LinearLayoutManager {

    public FastLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Milliseconds per pixel: 10 divided by dots per inch is 10 ms per inch, so at 480
                // dpi a 4800 px scroll takes about 100 ms.
                return 10f / displayMetrics.densityDpi;
            }

            @Override
            protected int getVerticalSnapPreference() {
                // Aligns the target item's top with the list's top, instead of scrolling only
                // until the item is visible.
                return SNAP_TO_START;
            }
        };
        // A new scroller is made on every call; starting it replaces any smooth scroll already
        // running.
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
