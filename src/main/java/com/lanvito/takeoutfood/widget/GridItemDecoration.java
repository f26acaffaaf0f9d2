/*
 * ItemDecoration for a grid that sets each cell's left and right insets from its column, so every
 * column gives up the same width.
 */
package com.lanvito.takeoutfood.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing between the cells of a grid with spanCount columns: spacing between columns and
 * below each row.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int spacing;

    public GridItemDecoration(int spanCount, int spacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // The column comes from the adapter position, so this assumes each item spans one column.
        int column = position % spanCount;
        // Left grows by spacing / spanCount per column while right shrinks; with 3 columns and
        // spacing 30, lefts are 0, 10, 20 and rights are 20, 10, 0.
        outRect.left = column * spacing / spanCount;
        outRect.right = spacing - (column + 1) * spacing / spanCount;
        // Every cell gets this space below, the last row included.
        outRect.bottom = spacing;
    }
}
