package com.lanvito.takeoutfood.ui.activity;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.b.e;

/**
 * Pull-to-refresh calls loadDiscovery(true). onLoadMore is empty, so loading more does nothing.
 */
class DiscoveryRefreshListener implements e {
    final DiscoveryWebActivity activity;

    @Override // com.scwang.smartrefresh.layout.b.e
    public void onLoadMore(@NonNull j jVar) {
    }

    DiscoveryRefreshListener(DiscoveryWebActivity discoveryWebActivity) {
        this.activity = discoveryWebActivity;
    }

    @Override // com.scwang.smartrefresh.layout.b.e
    public void onRefresh(@NonNull j jVar) {
        this.activity.loadDiscovery(true);
    }
}
