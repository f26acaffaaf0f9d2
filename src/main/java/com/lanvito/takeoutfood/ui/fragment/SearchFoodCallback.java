/*
 * Applies one page of restaurant search results to SearchFoodFragment. Page 1, or any response
 * that arrives before an adapter exists, builds a new SearchAdapter with the keyword; later pages
 * are appended, and an empty page ends load-more. Error responses switch between the list and the
 * empty message, and some outcomes step the fragment's currentPage back by one.
 */
package com.lanvito.takeoutfood.ui.fragment;

import android.view.View;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.SearchAdapter;
import com.lanvito.takeoutfood.bean.Restaurant;
import com.lanvito.takeoutfood.bean.resp.RestaurantResp;
import com.lanvito.takeoutfood.utils.ResponseObserver;

import java.util.List;

class SearchFoodCallback extends ResponseObserver<RestaurantResp> {


    final SearchFoodFragment fragment;

    /**
     * True when the request showed a loading dialog, so only then is the dialog dismissed here.
     */
    final boolean showLoading;

    final String keyword;

    SearchFoodCallback(SearchFoodFragment fragment, boolean showLoading, String keyword) {
        this.fragment = fragment;
        this.showLoading = showLoading;
        this.keyword = keyword;
    }

    @Override
    public void onSuccess(RestaurantResp restaurantResp) {
        if (showLoading) {
            fragment.dismissLoading();
        }
        // Load-more is always finished on success before the result is examined.
        fragment.refreshLayout.finishLoadMore();
        if (restaurantResp.errorCode == 0) {
            fragment.filterLayout.setVisibility(View.VISIBLE);
            fragment.noDataLayout.setVisibility(View.GONE);
            fragment.refreshLayout.setVisibility(View.VISIBLE);
            if (restaurantResp.data != null && restaurantResp.data.rests != null) {
                List<Restaurant> restSet = restaurantResp.data.rests;
                // A new adapter on page 1 replaces the earlier list, which clears the old results.
                if (fragment.adapter == null || fragment.currentPage == 1) {
                    fragment.adapter = new SearchAdapter(fragment.getActivity(), restSet, keyword);
                    fragment.restRecyclerview.setAdapter(fragment.adapter);
                    fragment.adapter.setOnItemClickListener(fragment);
                } else {
                    fragment.adapter.addData(restSet);
                }
                // An empty page marks the list as fully loaded, so no further load-more is
                // offered.
                if (restSet.isEmpty()) {
                    fragment.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        } else {
            // On error, missing or empty rests ends load-more unless currentPage is 0.
            if ((restaurantResp.data == null || restaurantResp.data.rests == null || restaurantResp.data.rests.isEmpty()) && fragment.currentPage != 0) {
                fragment.refreshLayout.finishLoadMoreWithNoMoreData();
            }
            // Only a page-1 error with null data replaces the list with the empty message; any
            // other error keeps the list visible.
            if (restaurantResp.data == null && fragment.currentPage == 1) {
                fragment.refreshLayout.setVisibility(View.GONE);
                fragment.noDataLayout.setVisibility(View.VISIBLE);
                String byNameSearchDataEmptyMsg = fragment.getResources().getString(R.string.search_data_empty);
                fragment.noData.setText(byNameSearchDataEmptyMsg);
            } else {
                fragment.noDataLayout.setVisibility(View.GONE);
                fragment.refreshLayout.setVisibility(View.VISIBLE);
            }
        }
        // Runs for both success and error: page 1 with null data drops currentPage to 0. Example:
        // a first search returning null data moves currentPage from 1 to 0.
        if (fragment.currentPage == 1 && restaurantResp.data == null) {
            fragment.currentPage--;
        }
    }

    @Override
    public void onFail(Throwable e) {
        super.onFail(e);
        fragment.refreshLayout.finishLoadMore();
        fragment.dismissLoading();
        fragment.toast(R.string.notice_net_error);
        // A network failure steps currentPage back by one on any page.
        fragment.currentPage--;
    }
}
