/*
 * Builds a one-off LinearSmoothScroller whose snap is the caller's value and hands it to the
 * list's layout manager, which animates to the row.
 */
package com.lanvito.takeoutfood.utils;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Smooth scrolling of a list to a row, with the row's snap (LinearSmoothScroller.SNAP_TO_START -1,
 * SNAP_TO_END 1, SNAP_TO_ANY 0).
 */
public final class ScrollUtils {

    private ScrollUtils() {
    }

    public static void smoothScrollToPosition(RecyclerView recyclerView, final int snapPreference, int position) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // With no layout manager there is nothing to scroll, and a negative position names no row,
        // so both just return.
        if (layoutManager == null || position < 0) {
            return;
        }
        // Both axes return the same snap, so one call serves vertical and horizontal lists.
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected int getVerticalSnapPreference() {
                return snapPreference;
            }

            @Override
            protected int getHorizontalSnapPreference() {
                return snapPreference;
            }
        };
        // The target is set before startSmoothScroll, which reads it when the scroll begins.
        scroller.setTargetPosition(position);
        layoutManager.startSmoothScroll(scroller);
    }
}
