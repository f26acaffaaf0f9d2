package com.lanvito.takeoutfood.adapter.expandRecyclerviewadapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Provides the orientation and layout direction of a RecyclerView.
 */
public interface OrientationProvider {

    public int getOrientation2(RecyclerView recyclerView);

    /**
     * True when items are laid out from the end, as with reverseLayout.
     */
    public boolean isReverseLayout(RecyclerView recyclerView);

}
