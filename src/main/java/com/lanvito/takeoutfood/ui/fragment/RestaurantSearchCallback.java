/*
 * Applies a page of restaurant search results to SearchPackFragment, with packageOffiset as the
 * page being loaded and 1 as the first page. On page 1, or when no adapter exists yet, a fresh
 * adapter highlighting keyword replaces the list; later pages are appended. Null or empty results
 * with a non-zero offset end load-more, a null data block on page 1 shows the no-result view, and
 * a failure steps packageOffiset back by one.
 */
package com.lanvito.takeoutfood.ui.fragment;

import android.view.View;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.PackageSearchListAdapter;
import com.lanvito.takeoutfood.bean.Restaurant;
import com.lanvito.takeoutfood.bean.resp.RestaurantResp;
import com.lanvito.takeoutfood.utils.ResponseObserver;

import java.util.List;

class RestaurantSearchCallback extends ResponseObserver<RestaurantResp> {
    final SearchPackFragment fragment;

    final String keyword;

    RestaurantSearchCallback(SearchPackFragment searchPackFragment, String keyword) {
        this.fragment = searchPackFragment;
        this.keyword = keyword;
    }

    @Override
    public void onSuccess(RestaurantResp restaurantResp) {
        this.fragment.dismissLoading();
        this.fragment.refreshLayout.finishLoadMore();
        // A non-zero errorCode skips the list update but still falls through to the visibility and
        // offset checks below.
        if (restaurantResp.errorCode == 0) {
            this.fragment.filterLayout.setVisibility(View.VISIBLE);
            this.fragment.noDataLayout.setVisibility(View.GONE);
            this.fragment.refreshLayout.setVisibility(View.VISIBLE);
            if (restaurantResp.data != null && restaurantResp.data.rests != null) {
                List<Restaurant> list = restaurantResp.data.rests;
                if (this.fragment.packageadapter == null || this.fragment.packageOffiset == 1) {
                    this.fragment.packageadapter = new PackageSearchListAdapter(this.fragment.getActivity(),
                            list, this.keyword);
                    this.fragment.restRecyclerview.setAdapter(this.fragment.packageadapter);
                    this.fragment.packageadapter.setOnItemClickListener(this.fragment);
                } else {
                    this.fragment.packageadapter.addItems(list);
                }
                // An empty page shows the no-more-data state before load-more is switched on again
                // just after.
                if (list.isEmpty()) {
                    this.fragment.refreshLayout.finishLoadMoreWithNoMoreData();
                }
                this.fragment.refreshLayout.setEnableLoadMore(true);
            }
        }
        if ((restaurantResp.data == null || restaurantResp.data.rests == null || restaurantResp.data.rests.isEmpty()) && this.fragment.packageOffiset != 0) {
            this.fragment.refreshLayout.finishLoadMoreWithNoMoreData();
        }
        // Example: the first request, packageOffiset 1, returns data null, so the no-result text
        // is shown and the offset drops to 0 below.
        if (restaurantResp.data == null && this.fragment.packageOffiset == 1) {
            this.fragment.refreshLayout.setVisibility(View.GONE);
            this.fragment.noDataLayout.setVisibility(View.VISIBLE);
            this.fragment.noData.setText(this.fragment.getResources().getString(R.string.search_no_result));
        } else {
            this.fragment.noDataLayout.setVisibility(View.GONE);
            this.fragment.refreshLayout.setVisibility(View.VISIBLE);
        }
        if (this.fragment.packageOffiset == 1 && restaurantResp.data == null) {
            this.fragment.packageOffiset--;
        }
    }

    @Override
    public void onFail(Throwable throwable) {
        super.onFail(throwable);
        this.fragment.refreshLayout.finishLoadMore();
        this.fragment.dismissLoading();
        this.fragment.toast(R.string.overtime);
        // Example: a failed request for offset 3 leaves packageOffiset at 2 after the timeout
        // toast.
        this.fragment.packageOffiset--;
    }
}
