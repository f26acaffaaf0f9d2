/*
 * Forwards SmartRefreshLayout pull-to-refresh gestures to DiscoveryFragment.loadData(true).
 */
package com.lanvito.takeoutfood.ui.fragment.tab;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

class DiscoveryRefreshListener implements OnRefreshLoadMoreListener {
    final DiscoveryFragment fragment;

    DiscoveryRefreshListener(DiscoveryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        fragment.loadData(true);
    }

    /**
     * Left empty; the fragment turns load-more off in initView, so the layout does not offer this
     * gesture.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    }
}
