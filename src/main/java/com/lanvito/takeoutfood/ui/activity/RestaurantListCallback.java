/*
 * Handles one page of the restaurant list for RestaurantPackageActivity, which it reaches through
 * the RestaurantPackageCallback that created it. On page 1 it clears the old items and scrolls to
 * the top, then appends the page's restaurants and turns load-more on or off. Error codes lead to
 * an empty-state page or an END footer. The activity's currentPage must already hold the page that
 * was requested.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.resp.RestaurantResp;
import com.lanvito.takeoutfood.listener.NetErrorListener;
import com.lanvito.takeoutfood.utils.DensityUtils2;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.ResponseObserver;
import com.lanvito.takeoutfood.widget.loading.NoRestaurantCallback;

class RestaurantListCallback extends ResponseObserver<RestaurantResp> {
    final RestaurantPackageCallback parent;

    RestaurantListCallback(RestaurantPackageCallback parent, NetErrorListener netErrorListener) {
        super(netErrorListener);
        this.parent = parent;
    }

    @Override
    public void onSuccess(RestaurantResp response) {
        if (this.parent.activity.footerWrapper != null) {
            // Any footer from an earlier response, such as the END text, is removed before the new
            // page is handled.
            this.parent.activity.footerWrapper.clearFooterViews();
        }
        if (this.parent.activity.currentPage == 1 && this.parent.activity.nestedScrollView != null) {
            this.parent.activity.nestedScrollView.scrollTo(0, 0);
        }
        if (response.errorCode == 0) {
            // Page 1 with null data goes to the empty-state branch; every other success, including
            // later pages with null data, is handled here.
            if (this.parent.activity.currentPage != 1 || response.data != null) {
                if (this.parent.activity.currentPage - 1 == 0) {
                    // For page 1 the old list is cleared before appending, so a refresh replaces
                    // the list instead of adding to it.
                    this.parent.activity.adapter.clearData();
                }
                if (response.errorCode == 0) {
                    // Null data or an empty rests list appends nothing but still refreshes the
                    // wrapper.
                    if (!(response.data == null || LocaleUtils.isEmptyList(response.data.rests))) {
                        this.parent.activity.adapter.getDatas().addAll(response.data.rests);
                    }
                    if (this.parent.activity.footerWrapper != null) {
                        this.parent.activity.footerWrapper.notifyDataSetChanged();
                    }
                    if (this.parent.activity.refreshLayout != null) {
                        this.parent.activity.refreshLayout.setEnableLoadMore(true);
                    }
                } else {
                    this.parent.activity.currentPage--;
                }
                // A page that brings no restaurants while the list already has items turns
                // load-more off; for example, page 3 returning an empty list with 40 items shown
                // ends paging. If the list is still empty, load-more stays on from above.
                if ((response.data == null || response.data.rests == null || response.data.rests.size() == 0) && this.parent.activity.adapter.getItemCount() > 0 && this.parent.activity.refreshLayout != null) {
                    this.parent.activity.refreshLayout.setEnableLoadMore(false);
                }
                this.parent.activity.showSuccess();
            } else {
                // This branch returns early, so the finishLoadMore and finishRefresh calls at the
                // end of the method are skipped.
                this.parent.activity.showSuccess();
                // The server message becomes the empty-state tip before that state is shown.
                NoRestaurantCallback.setTips(response.message);
                this.parent.activity.mPackResaService.showCallback(NoRestaurantCallback.class);
                if (this.parent.activity.refreshLayout != null) {
                    this.parent.activity.refreshLayout.setEnableLoadMore(false);
                }
                return;
            }
        } else if (this.parent.activity.currentPage == 1 && response.data == null) {
            NoRestaurantCallback.setTips(response.message);
            this.parent.activity.mPackResaService.showCallback(NoRestaurantCallback.class);
        } else {
            this.parent.activity.footerWrapper.clearFooterViews();
            // Any other nonzero code ends the list with a centred END footer and turns load-more
            // off.
            TextView textView = new TextView(this.parent.activity.getApplicationContext());
            // The footer is full width and 30 dp tall.
            textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils2.dp2px(30.0f)));
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(15.0f);
            textView.setTextColor(this.parent.activity.getApplicationContext().getResources().getColor(R.color.color_999999));
            textView.setText("\u2014\u2014 END \u2014\u2014");
            this.parent.activity.footerWrapper.addFooterView(textView);
            if (this.parent.activity.refreshLayout != null) {
                this.parent.activity.refreshLayout.setEnableLoadMore(false);
            }
        }
        // Both refresh and load-more animations are stopped, because either one may have started
        // this request.
        if (this.parent.activity.refreshLayout != null) {
            this.parent.activity.refreshLayout.finishLoadMore();
            this.parent.activity.refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onFail(Throwable e) {
        super.onFail(e);
        // currentPage is stepped back by one, so a counter advanced for this request returns to
        // the last page that loaded; for example, a failed page 3 leaves it at 2.
        this.parent.activity.currentPage--;
        if (this.parent.activity.refreshLayout != null) {
            this.parent.activity.refreshLayout.finishRefresh();
            this.parent.activity.refreshLayout.finishLoadMore();
        }
    }
}
