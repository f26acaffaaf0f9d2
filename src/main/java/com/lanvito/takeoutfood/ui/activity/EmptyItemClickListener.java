/*
 * Item-click listener for ShowCaseRestaurantListActivity's loading-list adapter whose callback
 * does nothing, so tapping a row has no effect.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.adapter.base.LoadingListAdapter;

/**
 * 列表项点击不做处理
 */
 class EmptyItemClickListener implements LoadingListAdapter.OnItemClickListener {
    final ShowCaseRestaurantListActivity activity;

    EmptyItemClickListener(ShowCaseRestaurantListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClickListener(Object object, int position) {
    }
}
