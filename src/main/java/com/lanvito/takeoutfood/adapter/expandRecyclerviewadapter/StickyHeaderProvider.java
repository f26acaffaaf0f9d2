package com.lanvito.takeoutfood.adapter.expandRecyclerviewadapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface StickyHeaderProvider {


    /**
     * Returns a header view for the provided position.
     */
    View getHeaderView(RecyclerView listView, int position);


    /**
     * Drops header views kept for reuse so that later calls build fresh ones.
     */
    void invalidate();
}
