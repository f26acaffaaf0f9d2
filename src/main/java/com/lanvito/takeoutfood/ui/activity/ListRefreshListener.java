/*
 * Forwards pull-to-refresh and load-more from the refresh layout to the restaurant list screen.
 * Refresh builds the request parameters with true and passes true. Load-more passes false to both,
 * and the activity handles paging and replacing the list.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.annotations.NonNull;

class ListRefreshListener implements OnRefreshLoadMoreListener {

    final ShowCaseRestaurantListActivity activity;

    ListRefreshListener(ShowCaseRestaurantListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        activity.requestRestaurants(activity.buildRequestParams(false), false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        activity.requestRestaurants(activity.buildRequestParams(true), true);
    }

}
