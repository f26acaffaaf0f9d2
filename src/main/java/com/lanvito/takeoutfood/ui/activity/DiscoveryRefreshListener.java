/*
 * Pull-to-refresh listener for DiscoveryWebActivity's SmartRefreshLayout: a refresh reloads
 * discovery content with the flag true.
 */
package com.lanvito.takeoutfood.ui.activity;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

class DiscoveryRefreshListener implements OnRefreshLoadMoreListener {
    final DiscoveryWebActivity activity;

    /**
     * Left empty, so pulling up to load more sends no request.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    }

    DiscoveryRefreshListener(DiscoveryWebActivity discoveryWebActivity) {
        this.activity = discoveryWebActivity;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        this.activity.loadDiscovery(true);
    }
}
