/*
 * Runnable that calls OldOrderDetailActivity.fetchOrderDetail when it runs, so the fetch can be
 * posted to a handler or a view.
 */
package com.lanvito.takeoutfood.ui.activity;

class OldOrderRefreshTask implements Runnable {
    final OldOrderDetailActivity activity;

    OldOrderRefreshTask(OldOrderDetailActivity oldOrderDetailActivity) {
        this.activity = oldOrderDetailActivity;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.activity.fetchOrderDetail();
    }
}
