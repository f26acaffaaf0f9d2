/*
 * Handles one page of restaurant search results for SearchActivity, whose currentPage, adapter and
 * layouts it reads and changes. On success it shows the result list, appends rests for later pages
 * or builds a new SearchAdapter for page one, and ends paging when a page comes back empty. On an
 * error code it chooses between the no-result view and the list, and on network failure it shows a
 * toast and steps the page counter back.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.View;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.SearchAdapter;
import com.lanvito.takeoutfood.bean.Restaurant;
import com.lanvito.takeoutfood.bean.resp.RestaurantResp;
import com.lanvito.takeoutfood.utils.ResponseObserver;

import java.util.List;

class SearchRestaurantCallback extends ResponseObserver<RestaurantResp> {

    final SearchActivity activity;
    final boolean refresh;
    final String keyword;

    SearchRestaurantCallback(SearchActivity activity, boolean refresh, String keyword) {
        this.activity = activity;
        this.refresh = refresh;
        this.keyword = keyword;
    }

    @Override public void onSuccess(RestaurantResp response) {
        if (refresh) {
            activity.dismissLoading();
        }
        activity.refreshLayout.finishLoadMore();
        if (response.errorCode == 0) {//搜索结果
            activity.filterLayout.setVisibility(View.VISIBLE);
            activity.hotWordLayout.setVisibility(View.GONE);
            activity.noDataLayout.setVisibility(View.GONE);
            activity.scrollView.setVisibility(View.GONE);
            activity.refreshLayout.setVisibility(View.VISIBLE);

            //1更新adapter
            if (response.data != null) {
                List<Restaurant> rests = response.data.rests;
                if (rests != null) {
                    // Page one, or a missing adapter, builds a fresh adapter so a new search
                    // replaces the old rows instead of appending to them; the keyword is handed to
                    // the adapter.
                    if (activity.adapter != null && activity.currentPage != 1) {
                        activity.adapter.addData(rests);
                    } else {
                        activity.adapter = new SearchAdapter(activity, rests, keyword);
                        activity.restRecyclerview.setAdapter(activity.adapter);
                        activity.adapter.setOnItemClickListener(activity);
                    }
                    //判断是否还有更多页
                    if (rests.isEmpty()) {
                        // An empty page, for example page 3 returning no rests, stops further
                        // load-more.
                        activity.refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }
        } else {//请求失败
            if ((response.data == null || response.data.rests == null || response.data.rests.isEmpty())
                    && activity.currentPage != 0) {
                activity.refreshLayout.finishLoadMoreWithNoMoreData();
            }
            if (response.data == null && activity.currentPage == 1) {
                activity.refreshLayout.setVisibility(View.GONE);
                activity.scrollView.setVisibility(View.GONE);
                activity.noDataLayout.setVisibility(View.VISIBLE);
                activity.noData.setText(activity.getResources().getString(R.string.no_search_result));
            } else {
                activity.noDataLayout.setVisibility(View.GONE);
                activity.scrollView.setVisibility(View.GONE);
                activity.refreshLayout.setVisibility(View.VISIBLE);
            }
        }
        // A first page without data drops currentPage from 1 to 0, the same one-step rollback
        // onFail applies.
        if (activity.currentPage == 1 && response.data == null) {
            activity.currentPage--;
        }
    }

    @Override public void onFail(Throwable e) {
        super.onFail(e);
        activity.refreshLayout.finishLoadMore();
        activity.dismissLoading();
        activity.toast(R.string.str_no_network);
        // Every failure lowers currentPage by one, so a failed page 3 leaves it at 2.
        activity.currentPage--;
    }
}
