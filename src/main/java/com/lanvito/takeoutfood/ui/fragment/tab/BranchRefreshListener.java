/*
 * Pull-to-refresh handler for the branch fragment that stops updates and reloads the order list
 * from its first page.
 */
package com.lanvito.takeoutfood.ui.fragment.tab;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

 class BranchRefreshListener implements OnRefreshListener {
         final BranchFragment fragment;

     BranchRefreshListener(BranchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        fragment.stopUpdate();
        // Resetting offset to 0 makes the reload start at the first page; OrderListCallback3 also
        // checks for offset 0 to decide whether an empty result means there are no orders at all.
        fragment.offset = 0;
        if (fragment.mRefreshLayout != null) {
            // Load more is turned back on here because an empty page or a failed load-more request
            // turns it off.
            fragment.mRefreshLayout.setEnableLoadMore(true);
        }
        fragment.initData(true, false);
    }
}
