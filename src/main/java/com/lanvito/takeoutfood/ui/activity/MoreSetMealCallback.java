/*
 * Handles one page of the set-meal list on the more set-meal screen; the category callback starts
 * the request once categories arrive. The activity's currentPage chooses the behaviour: page 1
 * clears the adapter and scrolls to the top, and later pages append. currentPage is decremented
 * when a request fails, or errors while offline, so a retry asks for the same page again.
 * Load-more is turned off once a page brings no new items after rows are already shown.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvito.takeoutfood.LanvitoApplication;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.resp.MoreSetMealResp;
import com.lanvito.takeoutfood.listener.NetErrorListener;
import com.lanvito.takeoutfood.utils.DensityUtils;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.NetworkUtils;
import com.lanvito.takeoutfood.utils.ResponseObserver;
import com.lanvito.takeoutfood.widget.loading.NoSetMealCallback;

class MoreSetMealCallback extends ResponseObserver<MoreSetMealResp> {
    final SetCategoryCallback setMealCallback;

    MoreSetMealCallback(SetCategoryCallback callback, NetErrorListener loadingService) {
        super(loadingService);
        this.setMealCallback = callback;
    }

    @Override
    public void onSuccess(MoreSetMealResp response) {
        // Clears the end-of-list footer first; an error reply further down adds it back.
        if (this.setMealCallback.moreSetMealActivity.footerWrapper != null) {
            this.setMealCallback.moreSetMealActivity.footerWrapper.removeFooterViews();
        }
        if (this.setMealCallback.moreSetMealActivity.currentPage == 1 && this.setMealCallback.moreSetMealActivity.nestedScrollView != null) {
            this.setMealCallback.moreSetMealActivity.nestedScrollView.scrollTo(0, 0);
        }
        if (response.errorCode == 0) {
            // A successful first page without data shows the empty state with the server message.
            // This path finishes refresh and load-more itself before returning.
            if (this.setMealCallback.moreSetMealActivity.currentPage == 1 && response.data == null) {
                this.setMealCallback.moreSetMealActivity.showSuccess();
                NoSetMealCallback.setTips(response.message);
                this.setMealCallback.moreSetMealActivity.mPackResaService.showCallback(NoSetMealCallback.class);
                if (this.setMealCallback.moreSetMealActivity.refreshLayout != null) {
                    this.setMealCallback.moreSetMealActivity.refreshLayout.setEnableLoadMore(false);
                    this.setMealCallback.moreSetMealActivity.refreshLayout.finishLoadMore();
                    this.setMealCallback.moreSetMealActivity.refreshLayout.finishRefresh();
                    return;
                }
                return;
            }
            // Page 1 replaces the list instead of appending, because currentPage minus 1 is 0 only
            // there.
            if (this.setMealCallback.moreSetMealActivity.currentPage - 1 == 0) {
                this.setMealCallback.moreSetMealActivity.adapter.clear();
            }
            if (response.errorCode == 0) {
                // Adds this page's items to the list returned by getItems(); the footer wrapper is
                // notified afterwards so the new rows show.
                if (!(response.data == null || LocaleUtils.isEmptyList(response.data.list))) {
                    this.setMealCallback.moreSetMealActivity.adapter.getItems().addAll(response.data.list);
                }
                if (this.setMealCallback.moreSetMealActivity.footerWrapper != null) {
                    this.setMealCallback.moreSetMealActivity.footerWrapper.notifyDataSetChanged();
                }
                if (this.setMealCallback.moreSetMealActivity.refreshLayout != null) {
                    // Re-enables load-more, which an earlier empty page may have turned off.
                    this.setMealCallback.moreSetMealActivity.refreshLayout.setEnableLoadMore(true);
                }
            } else {
                MoreSetMealActivity moreSetMealActivity = this.setMealCallback.moreSetMealActivity;
                moreSetMealActivity.currentPage--;
            }
            // A page with no items while rows are already shown means the end was reached. For
            // example, page 3 returning an empty list with 40 rows on screen disables load-more.
            if ((response.data == null || response.data.list == null || response.data.list.size() == 0) && this.setMealCallback.moreSetMealActivity.adapter.getItemCount() > 0 && this.setMealCallback.moreSetMealActivity.refreshLayout != null) {
                this.setMealCallback.moreSetMealActivity.refreshLayout.setEnableLoadMore(false);
            }
            this.setMealCallback.moreSetMealActivity.showSuccess();
        } else if (this.setMealCallback.moreSetMealActivity.currentPage != 1 || response.data != null) {
            this.setMealCallback.moreSetMealActivity.footerWrapper.removeFooterViews();
            TextView endView = new TextView(this.setMealCallback.moreSetMealActivity.getApplicationContext());
            // The height is 30dp in pixels.
            endView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(30.0f)));
            endView.setGravity(Gravity.CENTER);
            endView.setTextSize(15.0f);
            endView.setTextColor(this.setMealCallback.moreSetMealActivity.getApplicationContext().getResources().getColor(R.color.text_5));
            endView.setText("—— END ——");
            this.setMealCallback.moreSetMealActivity.footerWrapper.addFooterView(endView);
            if (this.setMealCallback.moreSetMealActivity.refreshLayout != null) {
                this.setMealCallback.moreSetMealActivity.refreshLayout.setEnableLoadMore(false);
            }
        } else {
            // A non-zero error code on the first page with no data shows the empty set-meal page
            // with the server message.
            NoSetMealCallback.setTips(response.message);
            this.setMealCallback.moreSetMealActivity.mPackResaService.showCallback(NoSetMealCallback.class);
        }
        // Stops both the refresh and load-more indicators for every path that did not return
        // early.
        if (this.setMealCallback.moreSetMealActivity.refreshLayout != null) {
            this.setMealCallback.moreSetMealActivity.refreshLayout.finishLoadMore();
            this.setMealCallback.moreSetMealActivity.refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // Offline, the base class shows the no-network page without calling onFail, so the page is
        // rolled back here; onReload then asks for it again.
        if (!NetworkUtils.isNetworkAvailable(LanvitoApplication.getAppContext())) {
            this.setMealCallback.moreSetMealActivity.currentPage--;
        }
        super.onError(throwable);
    }

    @Override
    public void onFail(Throwable e) {
        // Rolls back the page number so the next refresh or load-more asks for the same page, then
        // stops both indicators.
        super.onFail(e);
        MoreSetMealActivity moreSetMealActivity = this.setMealCallback.moreSetMealActivity;
        moreSetMealActivity.currentPage--;
        if (this.setMealCallback.moreSetMealActivity.refreshLayout != null) {
            this.setMealCallback.moreSetMealActivity.refreshLayout.finishRefresh();
            this.setMealCallback.moreSetMealActivity.refreshLayout.finishLoadMore();
        }
    }
}
