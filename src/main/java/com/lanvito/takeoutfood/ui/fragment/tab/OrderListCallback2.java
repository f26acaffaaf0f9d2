/*
 * Renders a page of the order list in the order tab, managing the refresh layout's state, empty
 * results and failures.
 */
package com.lanvito.takeoutfood.ui.fragment.tab;

import com.lanvito.takeoutfood.bean.resp.NewOrderListResp;
import com.lanvito.takeoutfood.listener.NetErrorListener;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.ResponseObserver;

/**
 * Both spinners are stopped first. An empty page shows the no-order view only when offset is 0,
 * and in every case marks no more data. A nonempty page goes to showOrderList with the refresh
 * flag and re-enables load-more when loadMore is set. A nonzero error code toasts the message, and
 * a failure shows the error view.
 */
class OrderListCallback2 extends ResponseObserver<NewOrderListResp> { final NewOrderFragment fragment; final boolean refresh; final boolean loadMore; OrderListCallback2(NewOrderFragment fragment, NetErrorListener listener, boolean refresh, boolean loadMore){super(listener);this.fragment=fragment;this.refresh=refresh;this.loadMore=loadMore;} @Override public void onSuccess(NewOrderListResp resp) { if (fragment.smartRefreshLayout != null) { fragment.smartRefreshLayout.finishRefresh(); fragment.smartRefreshLayout.finishLoadMore(); } fragment.showSuccess(); if (resp.errorCode == 0) { if (LocaleUtils.isEmptyList(resp.data)) { if (fragment.offset == 0 && LocaleUtils.isEmptyList(resp.data)) { fragment.showNoOrder(); } if (fragment.smartRefreshLayout != null) { fragment.smartRefreshLayout.setNoMoreData(true); } } else { fragment.showOrderList(resp.data, refresh); if (loadMore && fragment.smartRefreshLayout != null) { fragment.smartRefreshLayout.setEnableLoadMore(true); } } } else { fragment.toast(resp.message); if (refresh && fragment.smartRefreshLayout != null) { fragment.smartRefreshLayout.setNoMoreData(true); } } } @Override public void onFail(Throwable exception) { super.onFail(exception); fragment.showError(); if (fragment.smartRefreshLayout != null) { fragment.smartRefreshLayout.finishRefresh(); } } }
