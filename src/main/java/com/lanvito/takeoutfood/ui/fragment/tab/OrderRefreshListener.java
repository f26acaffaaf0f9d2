/*
 * Pull-to-refresh for the order list: stops updates, resets offset to 0 so the request is for the
 * first page, re-enables the load-more that OrderListCallback switches off at the list's end, and
 * reloads with initData(true, false).
 */
package com.lanvito.takeoutfood.ui.fragment.tab;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

class OrderRefreshListener implements OnRefreshListener {
    final OrderFragment fragment;

    OrderRefreshListener(OrderFragment orderFragment) {
        this.fragment = orderFragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        fragment.stopUpdate();
        fragment.offset = 0;
        if (fragment.mRefreshLayout != null) {
            fragment.mRefreshLayout.setEnableLoadMore(true);
        }
        fragment.initData(true,false);
    }
}
