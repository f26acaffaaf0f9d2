package com.lanvito.takeoutfood.adapter.expandRecyclerviewadapter;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Grid manager whose span size lookup cannot be replaced through setSpanSizeLookup.
 */
public class GroupedGridLayoutManager extends GridLayoutManager {
    protected GroupedGridLayoutManager() {
        super(null, 1);
    }

    /**
     * Left empty so the grid keeps whatever span lookup it already has.
     */
    @Override
    public void setSpanSizeLookup(SpanSizeLookup spanSizeLookup) {
        // Any span size lookup set from outside is ignored.
    }
}
