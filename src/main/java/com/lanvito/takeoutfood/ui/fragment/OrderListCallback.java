/*
 * Handles the reply to one order-list request from PackageOrderFragment, updating that fragment's
 * refresh layout, empty view and list. The refresh and loadMore flags record which kind of request
 * produced the reply. A refresh replaces the list items and other loads append them, and a failed
 * page load turns off further loading. onFail and onFinish both stop the pull-to-refresh animation
 * and set the fragment's page state.
 */
package com.lanvito.takeoutfood.ui.fragment;

import android.view.View;

import com.lanvito.takeoutfood.bean.resp.OrderListResp;
import com.lanvito.takeoutfood.listener.NetErrorListener;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.ResponseObserver;

class OrderListCallback extends ResponseObserver<OrderListResp> {
    final PackageOrderFragment fragment;
    /**
     * True for pull-to-refresh and order-change requests, where updateOrderList replaces the rows
     * instead of appending them.
     */
    final boolean refresh;
    final boolean loadMore;

    OrderListCallback(PackageOrderFragment fragment, NetErrorListener netErrorListener, boolean refresh, boolean loadMore) {
        super(netErrorListener);
        this.fragment = fragment;
        this.refresh = refresh;
        this.loadMore = loadMore;
    }

    @Override
    public void onSuccess(OrderListResp orderListResp) {
        // Both spinners are stopped because one reply ends whichever gesture started the request.
        if (fragment.mRefreshLayout != null) {
            fragment.mRefreshLayout.finishRefresh();
            fragment.mRefreshLayout.finishLoadMore();
        }
        if (fragment.mNotDataView != null) {
            fragment.mNotDataView.setVisibility(View.GONE);
        }
        fragment.showSuccess();
        // An errorCode of 0 counts as success; any other code shows the server message as a toast.
        if (orderListResp.errorCode == 0) {
            if (!LocaleUtils.isEmptyList(orderListResp.data)){
                fragment.updateOrderList(orderListResp.data, refresh);
                // A refresh that returned rows re-enables paging, which an earlier empty page may
                // have turned off.
                if (refresh && fragment.mRefreshLayout != null) {
                    fragment.mRefreshLayout.setEnableLoadMore(true);
                }
            }else {
                // The empty view appears only for an empty first page (offset 0); for example, an
                // empty reply at offset 3 just turns off load more and keeps the rows already
                // shown.
                if (fragment.offset == 0 && LocaleUtils.isEmptyList(orderListResp.data)) {
                    fragment.showNoOrder();
                }
                if (fragment.mRefreshLayout != null) {
                    fragment.mRefreshLayout.setEnableLoadMore(false);
                }
            }
        } else {
            fragment.toast(orderListResp.message);
            if (loadMore) {
                if (fragment.mRefreshLayout != null) {
                    fragment.mRefreshLayout.setEnableLoadMore(false);
                }
            }
        }
    }

    @Override
    public void onFail(Throwable e) {
        super.onFail(e);
        fragment.showError();
        if (fragment.mRefreshLayout != null) {
            fragment.mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        fragment.showSuccess();
        if (fragment.mRefreshLayout != null) {
            fragment.mRefreshLayout.finishRefresh();
        }
    }
}
