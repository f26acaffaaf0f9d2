/*
 * Resets the ExpandItemDecoration each time the observed adapter reports a full data change. Only
 * onChanged is overridden, so item-range notifications such as inserts or removals do not reset
 * it.
 */
package com.lanvito.takeoutfood.ui.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvito.takeoutfood.adapter.expandRecyclerviewadapter.ExpandItemDecoration;

class FavouriteAdapterObserver extends RecyclerView.AdapterDataObserver {
    final MyFavouriteActivity activity;
    final ExpandItemDecoration adapter;

    FavouriteAdapterObserver(MyFavouriteActivity activity, ExpandItemDecoration adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onChanged() {
        this.adapter.reset();
    }
}
