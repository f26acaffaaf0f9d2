package com.lanvito.takeoutfood.widget.stickyheader;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvito.takeoutfood.listener.StickyHeaderScrollListener;

/**
 * Sets up the sticky section header of a linked category/item list pair.
 */
public final class StickyHeaderHelper {

    private StickyHeaderHelper() {
    }

    /**
     * Shows the item list's section header in headerContainer while the list scrolls and hands
     * the scroll listener to scrollListener.getListener. headerCount is the number of leading rows
     * the header list keeps of its own (not used for the binding).
     */
    public static StickyHeaderOnScrollListener init(RecyclerView groupRecyclerView, RecyclerView itemRecyclerView,
                                                    LinearLayout headerContainer, int headerCount,
                                                    StickyHeaderScrollListener scrollListener) {
        StickyHeaderOnScrollListener listener = new StickyHeaderOnScrollListener(itemRecyclerView, headerContainer, scrollListener);
        itemRecyclerView.addOnScrollListener(listener);
        if (scrollListener != null) {
            scrollListener.getListener(listener);
        }
        return listener;
    }

    /** The header model of the item at position, or null when that item is not a section header. */
    public static <T> BaseStickyHeaderModel<T> transferToStickyHeaderModel(StickyHeaderAdapter<T> adapter, int position) {
        return StickyHeaderRegistry.newModel(adapter.getItem(position));
    }
}
