/*
 * Calls reset on the ExpandItemDecoration each time the RecyclerView adapter this observer is
 * registered on reports a full data change through onChanged. Item-range notifications keep the
 * default do-nothing handling.
 */
package com.lanvito.takeoutfood.ui.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvito.takeoutfood.adapter.expandRecyclerviewadapter.ExpandItemDecoration;

class FavoriteAdapterObserver extends RecyclerView.AdapterDataObserver {
    final SearchFavoriteActivity activity;
    final ExpandItemDecoration adapter;

    FavoriteAdapterObserver(SearchFavoriteActivity searchfavoriteactivity, ExpandItemDecoration expanditemdecoration) {
        super();
        activity = searchfavoriteactivity;
        adapter = expanditemdecoration;
    }

    @Override
    public void onChanged() {
        this.adapter.reset();
    }
}
