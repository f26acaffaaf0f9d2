/*
 * Observer for one page of MyMessageActivity's message list. After a success response it chooses
 * between showing messages, marking the end of paging, or showing an empty state, and it always
 * closes the refresh and load-more indicators.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.bean.resp.MyMessageResp;
import com.lanvito.takeoutfood.listener.NetErrorListener;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.ResponseObserver;
import com.lanvito.takeoutfood.widget.loading.NoMessageCallback;

/**
 * 消息列表的网络响应控制。--》消息列表
 */
class MyMessageCallback extends ResponseObserver<MyMessageResp> {
    final MyMessageActivity activity;
    final boolean loadMore;

    MyMessageCallback(MyMessageActivity activity, NetErrorListener netErrorListener, boolean loadMore) {
        super(netErrorListener);
        this.activity = activity;
        this.loadMore = loadMore;

    }

    @Override
    public void onSuccess(MyMessageResp myMessageResp) {
        if (myMessageResp.errorCode == 0) {
            activity.showSuccess();
            // Non-empty data goes to showMessages with the loadMore flag. Empty data on a later
            // page (offset > 0) ends paging. Empty data on the first page shows NoMessageCallback.
            if (!LocaleUtils.isEmptyList(myMessageResp.data)) {
                activity.showMessages(myMessageResp.data, loadMore);
            } else if (activity.offset > 0) {
                activity.smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                activity.mBaseLoadService.showCallback(NoMessageCallback.class);
            }
        }
        // Both finish calls run on every onSuccess, including when errorCode is not 0, so neither
        // indicator stays open.
        activity.smartRefreshLayout.finishRefresh();
        activity.smartRefreshLayout.finishLoadMore();

    }

    @Override
    public void onFail(Throwable e) {
        super.onFail(e);

    }
}
