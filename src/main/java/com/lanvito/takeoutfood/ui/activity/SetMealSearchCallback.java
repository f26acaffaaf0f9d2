/*
 * Handles one page of results for SetMealSearchActivity, which holds currentPage, the adapter and
 * its footer wrapper. Every reply ends the loading and refresh indicators and shows the result
 * list in place of the hot words. A non-empty page is appended and shown; otherwise the page
 * counter is stepped back.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.View;

import com.lanvito.takeoutfood.bean.resp.MoreSetMealResp;
import com.lanvito.takeoutfood.listener.NetErrorListener;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.ResponseObserver;
import com.lanvito.takeoutfood.widget.loading.NoSetMealCallback;

/**
 * One page of set-meal search results. Offset 0 (currentPage 1 after the request) replaces the
 * list; later pages append. An empty first page shows the no-set-meal state.
 */
class SetMealSearchCallback extends ResponseObserver<MoreSetMealResp> {
    final SetMealSearchActivity activity;

    SetMealSearchCallback(SetMealSearchActivity activity, NetErrorListener listener) {
        super(listener);
        this.activity = activity;
    }

    @Override
    public void onSuccess(MoreSetMealResp response) {
        activity.dismissLoading();
        activity.refreshLayout.finishLoadMore();
        activity.refreshLayout.finishRefresh();
        activity.hotWordLayout.setVisibility(View.GONE);
        activity.refreshLayout.setVisibility(View.VISIBLE);
        // Page 1 is a fresh search or refresh, so earlier results are cleared before the new ones
        // are added.
        if (activity.currentPage == 1) {
            activity.adapter.clear();
        }
        if (response.errorCode == 0 && response.data != null && !LocaleUtils.isEmptyList(response.data.list)) {
            activity.adapter.getItems().addAll(response.data.list);
            activity.footerWrapper.notifyDataSetChanged();
            activity.showSuccess();
            return;
        }
        // A page with nothing takes currentPage back by one, for example from 3 to 2, so the
        // counter only covers pages that held results.
        activity.currentPage--;
        // If earlier results exist, the footer marks the end and load-more stops. If there are
        // none, the no-set-meal page appears with the server message as its tip.
        if (activity.adapter.getItemCount() > 0) {
            activity.footerWrapper.showNoMore();
            activity.refreshLayout.setEnableLoadMore(false);
        } else {
            NoSetMealCallback.setTips(response.message);
            activity.mBaseLoadService.showCallback(NoSetMealCallback.class);
        }
    }

    @Override
    public void onFail(Throwable e) {
        super.onFail(e);
        activity.dismissLoading();
        activity.refreshLayout.finishLoadMore();
        activity.refreshLayout.finishRefresh();
        // A failed request also steps the counter back, but leaves the list and the page state as
        // they were.
        activity.currentPage--;
    }
}
