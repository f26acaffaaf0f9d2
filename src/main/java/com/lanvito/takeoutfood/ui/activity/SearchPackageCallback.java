/*
 * Handles one page of package search results in SearchPackageActivity, where packageOffiset counts
 * pages and 1 is the first page of a search. A successful reply switches from the hot-word view to
 * the results list. It builds a fresh PackageSearchListAdapter with the keyword on page 1, or adds
 * rows on later pages, and marks no more data when a page is empty. Null data on page 1 shows the
 * no-data layout, and a failure toasts and steps packageOffiset back by one.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.View;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.PackageSearchListAdapter;
import com.lanvito.takeoutfood.bean.resp.RestaurantResp;
import com.lanvito.takeoutfood.utils.ResponseObserver;

class SearchPackageCallback extends ResponseObserver<RestaurantResp> {
    final SearchPackageActivity activity;
    final String keyword;

    SearchPackageCallback(SearchPackageActivity searchPackageActivity, String str) {
        this.activity = searchPackageActivity;
        this.keyword = str;
    }

    @Override 
    public void onSuccess(RestaurantResp restaurantResp) {
        this.activity.dismissLoading();
        this.activity.refreshLayout.finishLoadMore();
        if (restaurantResp.errorCode == 0) {
            this.activity.filterLayout.setVisibility(View.VISIBLE);
            this.activity.hotWordLayout.setVisibility(View.GONE);
            this.activity.noDataLayout.setVisibility(View.GONE);
            this.activity.scrollView.setVisibility(View.GONE);
            this.activity.refreshLayout.setVisibility(View.VISIBLE);
            if (restaurantResp.data != null && restaurantResp.data.rests != null) {
                // A new adapter is created when none exists or on page 1, which drops the rows of
                // an earlier search; later pages add to the existing adapter.
                if (this.activity.packageadapter == null || this.activity.packageOffiset == 1) {
                    this.activity.packageadapter = new PackageSearchListAdapter(this.activity, restaurantResp.data.rests, this.keyword);
                    this.activity.restRecyclerview.setAdapter(this.activity.packageadapter);
                    this.activity.packageadapter.setOnItemClickListener(this.activity);
                } else {
                    this.activity.packageadapter.addData(restaurantResp.data.rests);
                }
                // An empty list on a successful page tells refreshLayout there is no more data to
                // load.
                if (restaurantResp.data.rests.isEmpty()) {
                    this.activity.refreshLayout.finishLoadMoreWithNoMoreData();
                }
                this.activity.refreshLayout.setEnableLoadMore(true);
            }
        }
        // This check runs whatever the errorCode. For example, an error reply on page 2 with null
        // data also marks no more data, while page 0 never does.
        if ((restaurantResp.data == null || restaurantResp.data.rests == null || restaurantResp.data.rests.isEmpty()) && this.activity.packageOffiset != 0) {
            this.activity.refreshLayout.finishLoadMoreWithNoMoreData();
        }
        // Only null data on page 1 switches to the no-data layout; any other case, such as null
        // data on page 2, keeps the results list visible.
        if (restaurantResp.data == null && this.activity.packageOffiset == 1) {
            this.activity.refreshLayout.setVisibility(View.GONE);
            this.activity.filterLayout.setVisibility(View.GONE);
            this.activity.scrollView.setVisibility(View.GONE);
            this.activity.noDataLayout.setVisibility(View.VISIBLE);
            this.activity.noData.setText(this.activity.getResources().getString(R.string.tips_Nodata));
        } else {
            this.activity.noDataLayout.setVisibility(View.GONE);
            this.activity.scrollView.setVisibility(View.GONE);
            this.activity.refreshLayout.setVisibility(View.VISIBLE);
        }
        // After an empty first page, packageOffiset goes back from 1 to 0, matching the step back
        // onFail makes for a failed page.
        if (this.activity.packageOffiset == 1 && restaurantResp.data == null) {
            this.activity.packageOffiset--;
        }
    }

    @Override
    public void onFail(Throwable th) {
        super.onFail(th);
        this.activity.refreshLayout.finishLoadMore();
        this.activity.dismissLoading();
        this.activity.toast(R.string.toast_extra_fees);
        // Stepping the counter back undoes the page step for the failed request, so repeating it
        // asks for the same page.
        this.activity.packageOffiset--;
    }
}
