/*
 * Connects the showcase list's pull gestures to PmsShowCaseActivity, so a pull to refresh calls
 * requestShowCase with true.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.annotations.NonNull;

class PmsRefreshListener implements OnRefreshLoadMoreListener {
    final PmsShowCaseActivity activity;
    PmsRefreshListener(PmsShowCaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        activity.requestShowCase(true);
    }

    /**
     * Load more is left empty, so it never requests further items.
     */
    @Override public void onLoadMore(@NonNull RefreshLayout refreshLayout) {}
}
