/*
 * Reports the orientation and reverse-layout flag of a RecyclerView by reading them from its
 * LinearLayoutManager. Both methods first check the layout manager type and throw
 * IllegalStateException for anything else, including a null manager.
 */
package com.lanvito.takeoutfood.adapter.expandRecyclerviewadapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 获取orientation
 */
public class LinearOrientationProvider implements OrientationProvider {

    @Override
    public int getOrientation2(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        checkLayoutManager(layoutManager);
        // GridLayoutManager extends LinearLayoutManager, so grid layouts also pass the check.
        return ((LinearLayoutManager) layoutManager).getOrientation();
    }

    @Override
    public boolean isReverseLayout(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        checkLayoutManager(layoutManager);
        return ((LinearLayoutManager) layoutManager).getReverseLayout();
    }


    private void checkLayoutManager(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof LinearLayoutManager)) {
            throw new IllegalStateException(
                    "StickyListHeadersDecoration can only be used with a " + "LinearLayoutManager.");
        }
    }


}
