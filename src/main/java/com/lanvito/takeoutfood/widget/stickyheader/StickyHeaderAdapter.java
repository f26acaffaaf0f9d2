/*
 * Adapter contract that maps a list position to its sticky header model and its item.
 */
package com.lanvito.takeoutfood.widget.stickyheader;

public interface StickyHeaderAdapter<T> {
    BaseStickyHeaderModel<T> transferToStickyHeaderModel(int position);

    T getItem(int itemPosition);

}
