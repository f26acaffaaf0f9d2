/*
 * Pull-to-refresh listener that reloads tracking info for the activity's current orderNo.
 * OrderTrackingCallback ends the refresh animation on both success and failure.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

class OrderTrackingRefreshListener implements OnRefreshListener {
    final OrderTrackingActivity activity;

    OrderTrackingRefreshListener(OrderTrackingActivity ordertrackingactivity) {
        super();
        activity = ordertrackingactivity;
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        activity.loadTrackingInfo(activity.orderNo);
    }
}
