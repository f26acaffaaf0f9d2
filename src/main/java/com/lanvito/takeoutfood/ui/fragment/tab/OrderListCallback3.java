/*
 * Applies an order list response to the branch fragment for both first-page and later-page
 * requests. On success it first shows the success state and ends the refresh and load-more
 * animations. It then updates the list, shows the empty view or turns paging off. An error code
 * shows the server message as a toast.
 */
package com.lanvito.takeoutfood.ui.fragment.tab;

import com.lanvito.takeoutfood.bean.OrderInfo;
import com.lanvito.takeoutfood.bean.resp.OrderListResp;
import com.lanvito.takeoutfood.listener.NetErrorListener;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.ResponseObserver;

import java.util.ArrayList;

 /**
  * loadMore is passed to updateOrderList and, on an error response, decides whether
  * setEnableLoadMore(false) is called.
  */
 class OrderListCallback3 extends ResponseObserver<OrderListResp> {

         final BranchFragment fragment;

     final boolean loadMore;

         OrderListCallback3(BranchFragment fragment, NetErrorListener netErrorListener, boolean loadMore) {
        super(netErrorListener);
        this.fragment = fragment;
        this.loadMore = loadMore;
    }

    @Override
    public void onFail(Throwable e) {
        super.onFail(e);
        // finishRefresh is called in onFail and again in onFinish, so the refresh spinner stops
        // whichever of the base observer's callbacks runs.
        if (fragment.mRefreshLayout != null) {
            fragment.mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onSuccess(OrderListResp orderListResp) {
        fragment.showSuccess();
        if (fragment.mRefreshLayout != null) {
            fragment.mRefreshLayout.finishRefresh();
            fragment.mRefreshLayout.finishLoadMore();
        }
        if (orderListResp.errorCode == 0) {
            if (!LocaleUtils.isEmptyList(orderListResp.data)) {
                ArrayList<OrderInfo> orderInfos = orderListResp.data;
                if (LocaleUtils.isEmptyList(orderInfos)) {
                    fragment.showNoOrder();
                } else {
                    fragment.updateOrderList(orderInfos, loadMore);
                }
                // isUpdateView runs only while the static refreshHandler is still null.
                if (BranchFragment.refreshHandler == null) {
                    fragment.isUpdateView(orderInfos);
                }
            } else {
                // An empty page at offset 0 means there are no orders, so the empty view is shown.
                // At a later offset it only marks the end: for example, offset 20 with empty data
                // keeps the current list and just stops further paging.
                if (fragment.offset == 0 && LocaleUtils.isEmptyList(orderListResp.data)) {
                    fragment.showNoOrder();
                }
                if (fragment.mRefreshLayout != null) {
                    fragment.mRefreshLayout.setEnableLoadMore(false);
                }
            }
        } else {
            fragment.toast(orderListResp.message);
            // On an error, load more is turned off only for a load-more request; a failed
            // first-page request leaves it as it was.
            if (loadMore && fragment.mRefreshLayout != null) {
                fragment.mRefreshLayout.setEnableLoadMore(false);
            }
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        if (fragment.mRefreshLayout != null) {
            fragment.mRefreshLayout.finishRefresh();
        }
    }
}
