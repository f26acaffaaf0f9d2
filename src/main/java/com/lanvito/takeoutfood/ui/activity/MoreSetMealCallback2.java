/*
 * Handles one page of the set-meal listing in MoreSetMealActivity, where currentPage 1 is the
 * first page. A success either shows the empty-state callback or adds rows to the adapter,
 * clearing it first on page 1. An error reply, or a later page with null data, adds an "END"
 * footer and turns off load-more. A failure rolls currentPage back by one, and the refresh and
 * load-more spinners are stopped whenever refreshLayout exists.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.resp.MoreSetMealResp;
import com.lanvito.takeoutfood.listener.NetErrorListener;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.DensityUtils2;
import com.lanvito.takeoutfood.utils.ResponseObserver;
import com.lanvito.takeoutfood.widget.loading.NoSetMealCallback;

class MoreSetMealCallback2 extends ResponseObserver<MoreSetMealResp> {
    final MoreSetMealActivity activity;

    MoreSetMealCallback2(MoreSetMealActivity moreSetMealActivity, NetErrorListener netErrorListener) {
        super(netErrorListener);
        this.activity = moreSetMealActivity;
    }

    @Override
    public void onSuccess(MoreSetMealResp moreSetMealResp) {
        // Any END footer from an earlier page is removed first, so it is only added again when
        // this reply still ends the list.
        if (this.activity.footerWrapper != null) {
            this.activity.footerWrapper.clearFooterViews();
        }
        // A first-page reply scrolls back to the top, so the fresh list does not appear at the old
        // scroll position.
        if (this.activity.currentPage == 1 && this.activity.nestedScrollView != null) {
            this.activity.nestedScrollView.scrollTo(0, 0);
        }
        if (moreSetMealResp.errorCode == 0) {
            // A first page with no data shows the empty state with the server message. It then
            // finishes refresh and load-more itself and returns before the shared cleanup.
            if (this.activity.currentPage == 1 && moreSetMealResp.data == null) {
                this.activity.showSuccess();
                NoSetMealCallback.setTips(moreSetMealResp.message);
                this.activity.mPackResaService.showCallback(NoSetMealCallback.class);
                if (this.activity.refreshLayout != null) {
                    this.activity.refreshLayout.setEnableLoadMore(false);
                }
                if (this.activity.refreshLayout != null) {
                    this.activity.refreshLayout.finishLoadMore();
                    this.activity.refreshLayout.finishRefresh();
                    return;
                }
                return;
            }
            // currentPage - 1 == 0 is the same test as page 1: a fresh first page replaces the old
            // rows instead of adding to them.
            if (this.activity.currentPage - 1 == 0) {
                this.activity.adapter.clearData();
            }
            if (moreSetMealResp.errorCode == 0) {
                // Rows are added only for a non-empty list, but footerWrapper is notified and
                // load-more is switched back on either way.
                if (!(moreSetMealResp.data == null || LocaleUtils.isEmpty(moreSetMealResp.data.list))) {
                    this.activity.adapter.getDataList().addAll(moreSetMealResp.data.list);
                }
                if (this.activity.footerWrapper != null) {
                    this.activity.footerWrapper.notifyDataSetChanged();
                }
                if (this.activity.refreshLayout != null) {
                    this.activity.refreshLayout.setEnableLoadMore(true);
                }
            } else {
                this.activity.currentPage--;
            }
            // Example: page 3 returns an empty list while the adapter already holds 20 rows, so
            // load-more is turned off; with an empty adapter it stays on.
            if ((moreSetMealResp.data == null || moreSetMealResp.data.list == null || moreSetMealResp.data.list.size() == 0) && this.activity.adapter.getItemCount() > 0) {
                if (this.activity.refreshLayout != null) {
                    this.activity.refreshLayout.setEnableLoadMore(false);
                }
            }
            this.activity.showSuccess();
            // A later page whose data is null marks the end of the list for the user with a
            // centered 30dp "—— END ——" footer.
            if (this.activity.currentPage > 1 && moreSetMealResp.data == null) {
                this.activity.footerWrapper.clearFooterViews();
                TextView textView = new TextView(this.activity.getApplicationContext());
                textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils2.dp2px(30.0f)));
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(15.0f);
                textView.setTextColor(this.activity.getApplicationContext().getResources().getColor(R.color.black));
                textView.setText("—— END ——");
                this.activity.footerWrapper.addFooterView(textView);
                if (this.activity.refreshLayout != null) {
                    this.activity.refreshLayout.setEnableLoadMore(false);
                }
            }
        } else if (this.activity.currentPage != 1 || moreSetMealResp.data != null) {
            this.activity.footerWrapper.clearFooterViews();
            TextView textView2 = new TextView(this.activity.getApplicationContext());
            textView2.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils2.dp2px(30.0f)));
            textView2.setGravity(Gravity.CENTER);
            textView2.setTextSize(15.0f);
            textView2.setTextColor(this.activity.getApplicationContext().getResources().getColor(R.color.black));
            textView2.setText("—— END ——");
            this.activity.footerWrapper.addFooterView(textView2);
            if (this.activity.refreshLayout != null) {
                this.activity.refreshLayout.setEnableLoadMore(false);
            }
        } else {
            // Here the adapter is cleared and the empty-state callback shows the server message,
            // without the showSuccess call the success path makes.
            this.activity.adapter.clearData();
            NoSetMealCallback.setTips(moreSetMealResp.message);
            this.activity.mPackResaService.showCallback(NoSetMealCallback.class);
        }
        if (this.activity.refreshLayout != null) {
            this.activity.refreshLayout.finishLoadMore();
            this.activity.refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onFail(Throwable th) {
        super.onFail(th);
        // Undoing the page step means that repeating the request asks for the same page again.
        this.activity.currentPage--;
        if (this.activity.refreshLayout != null) {
            this.activity.refreshLayout.finishRefresh();
            this.activity.refreshLayout.finishLoadMore();
        }
    }
}
