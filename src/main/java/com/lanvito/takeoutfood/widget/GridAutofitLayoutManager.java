package com.lanvito.takeoutfood.widget;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A grid whose column count follows the list's width: as many columns of the given width (px) as
 * fit, at least one. A width of 0 or less uses 48 dp.
 */
public class GridAutofitLayoutManager extends GridLayoutManager {

    private int columnWidth;
    private int lastWidth;

    public GridAutofitLayoutManager(Context context, int columnWidth) {
        super(context, 1);
        this.columnWidth = columnWidth > 0 ? columnWidth
                : (int) (48 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width > 0 && width != lastWidth) {
            setSpanCount(Math.max(1, width / columnWidth));
            lastWidth = width;
        }
        super.onLayoutChildren(recycler, state);
    }
}
