/*
 * Applies one page of search results to SearchActivity by reading and writing its fields directly:
 * panel visibility, the result adapter, the cart view, the currentPage counter and the load-more
 * state. Page 1, or a missing adapter, builds a fresh adapter; later pages are appended. An error
 * code or a failed request decrements currentPage and stops the load-more animation, and every
 * success or failure path ends by dismissing the loading indicator.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.SearchRestFoodAdapter;
import com.lanvito.takeoutfood.bean.resp.SearchResp;
import com.lanvito.takeoutfood.utils.ResponseObserver;

class SearchResultCallback extends ResponseObserver<SearchResp> {

    final SearchActivity searchActivity;
    final String keyword;

    SearchResultCallback(SearchActivity searchActivity, String keyword) {
        this.searchActivity = searchActivity;
        this.keyword = keyword;
    }

    @Override
    public void onSuccess(SearchResp respPair) {
        if (respPair.errorCode == 0) {

            if (respPair.data != null && respPair.data.size() > 0) {

                searchActivity.refreshLayout.setVisibility(View.VISIBLE);
                // deliveryArea must be empty or an integer string. A value of "0" hides the cart;
                // empty or any other number shows it, and non-numeric text makes parseInt throw.
                if (!TextUtils.isEmpty(searchActivity.deliveryArea) && Integer.parseInt(searchActivity.deliveryArea) == 0) {
                    searchActivity.cartView.setVisibility(View.GONE);
                } else {
                    searchActivity.cartView.setVisibility(View.VISIBLE);
                }
                searchActivity.scrollView.setVisibility(View.GONE);
                searchActivity.noDataLayout.setVisibility(View.GONE);
                searchActivity.filterLayout.setVisibility(View.GONE);
                searchActivity.hotWordLayout.setVisibility(View.GONE);
                // For example, currentPage 1 replaces the old results with a new adapter, while
                // currentPage 2 with an existing adapter appends through addData.
                if (searchActivity.searchRestFoodAdapter == null || searchActivity.currentPage == 1) {

                    searchActivity.cartView.setCartFood(searchActivity.cartFood);
                    searchActivity.cartView.setRestaurant(searchActivity.restaurant);
                    // searchActivity.restaurant must be non-null at this point, because its
                    // branchType is read here.
                    searchActivity.searchRestFoodAdapter = new SearchRestFoodAdapter(searchActivity, searchActivity.restRecyclerview, searchActivity, respPair.data, searchActivity.cartFood, searchActivity.cartView, searchActivity.addCartBranchId, keyword, searchActivity.restaurant.branchType, searchActivity.restaurant);
                    searchActivity.restRecyclerview.setAdapter(searchActivity.searchRestFoodAdapter);
                    //以用于刷新购物清单后，刷新结算蓝
                    searchActivity.cartView.setSearchFoodAdapter(searchActivity.searchRestFoodAdapter);
                } else {
                    searchActivity.searchRestFoodAdapter.addData(respPair.data);
                }

            } else {
                //停止加载的动画，判断下是否有数据
                if (searchActivity.currentPage > 0) {
                    if (searchActivity.searchRestFoodAdapter != null) {
                        searchActivity.refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }

            searchActivity.refreshLayout.finishLoadMore();
            // Only null data on page 1, not an empty list, re-enables load-more and drops
            // currentPage to 0, and that forces the no-result panel below.
            if (searchActivity.currentPage == 1 && respPair.data == null) {
                searchActivity.refreshLayout.setEnableLoadMore(true);
                searchActivity.currentPage--;
            }

            // The no-result panel is shown when there is no adapter, when the adapter holds no
            // items, or when the page counter has dropped to 0.
            if (searchActivity.searchRestFoodAdapter == null || searchActivity.searchRestFoodAdapter.getData().size() == 0 || searchActivity.currentPage == 0) {
                searchActivity.noDataLayout.setVisibility(View.VISIBLE);
                searchActivity.noData.setText(searchActivity.getResources().getString(R.string.no_result));
                searchActivity.scrollView.setVisibility(View.GONE);
                searchActivity.refreshLayout.setVisibility(View.GONE);
            }
        } else {
            // On a non-zero error code the page counter steps back by one, so the next load asks
            // for the same page number again.
            searchActivity.currentPage--;
            searchActivity.toast(respPair.message);
            searchActivity.refreshLayout.finishLoadMore();
        }

        searchActivity.dismissLoading();
    }

    @Override
    public void onFail(Throwable throwable) {
        super.onFail(throwable);
        // A failed request steps the page counter back exactly like an error code does, after the
        // base class handles the throwable.
        searchActivity.currentPage--;
        searchActivity.dismissLoading();
        searchActivity.refreshLayout.finishLoadMore();
    }
}
