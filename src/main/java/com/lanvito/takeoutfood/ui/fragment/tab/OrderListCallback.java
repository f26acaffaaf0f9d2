/*
 * Applies one page of the order list to OrderFragment. Every reply first shows the success state
 * and ends both refresh and load-more. Then an error code toasts the message, an empty list ends
 * paging, and a non-empty list goes to updateData with the refresh flag. onFail and onFinish end
 * the refresh again, so a failed request also stops the spinner.
 */
package com.lanvito.takeoutfood.ui.fragment.tab;

import com.lanvito.takeoutfood.bean.OrderInfo;
import com.lanvito.takeoutfood.bean.resp.OrderListResp;
import com.lanvito.takeoutfood.listener.NetErrorListener;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.ResponseObserver;

import java.util.ArrayList;

class OrderListCallback extends ResponseObserver<OrderListResp> {
    final OrderFragment fragment;
    final boolean refresh;

    OrderListCallback(OrderFragment orderFragment, NetErrorListener netErrorListener, boolean z) {
        super(netErrorListener);
        this.fragment = orderFragment;
        this.refresh = z;
    }

    @Override
    public void onSuccess(OrderListResp orderListResp) {
        this.fragment.showSuccess();
        if (this.fragment.mRefreshLayout != null) {
            this.fragment.mRefreshLayout.finishRefresh();
            this.fragment.mRefreshLayout.finishLoadMore();
        }
        OrderListResp orderListResp2 = orderListResp;
        if (orderListResp2.errorCode != 0) {
            this.fragment.toast(orderListResp2.message);
            // An error reply that still carries orders keeps the current screen; only an empty one
            // changes paging or shows the empty view.
            if (!LocaleUtils.isEmptyList(orderListResp2.data)) {
                return;
            }
            if (this.refresh) {
                if (this.fragment.mRefreshLayout != null) {
                    this.fragment.mRefreshLayout.setEnableLoadMore(false);
                }
            } else {
                this.fragment.showNoOrder();
            }
        } else if (LocaleUtils.isEmptyList(orderListResp2.data)) {
            // Only an empty first page (offset 0) means the user has no orders; an empty later
            // page just means the end, so load-more is switched off.
            if (this.fragment.offset == 0 && LocaleUtils.isEmptyList(orderListResp2.data)) {
                this.fragment.showNoOrder();
            }
            if (this.fragment.mRefreshLayout != null) {
                this.fragment.mRefreshLayout.setEnableLoadMore(false);
            }
        } else {
            ArrayList<OrderInfo> arrayList = orderListResp2.data;
            if (LocaleUtils.isEmptyList(arrayList)) {
                this.fragment.showNoOrder();
            } else {
                this.fragment.updateData(arrayList, this.refresh);
            }
            // Checked on the static OrderFragment.refreshHandler, so whether isUpdateView runs
            // depends on state shared by all instances.
            if (OrderFragment.refreshHandler == null) {
                this.fragment.isUpdateView(arrayList);
            }
        }
    }

    @Override
    public void onFail(Throwable th) {
        super.onFail(th);
        if (this.fragment.mRefreshLayout != null) {
            this.fragment.mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        if (this.fragment.mRefreshLayout != null) {
            this.fragment.mRefreshLayout.finishRefresh();
        }
    }
}
