/*
 * Receives one page of showcase restaurants for ShowCaseRestaurantListActivity. On success it
 * replaces or appends rows depending on whether this was a refresh, ends the matching refresh or
 * load-more state of refreshLayout, and shows the content. On a non-zero error code or a failed
 * request it decrements currentPage; an error code also shows NoRestaurantCallback with the server
 * message.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.bean.resp.RestaurantResp;
import com.lanvito.takeoutfood.utils.ResponseObserver;
import com.lanvito.takeoutfood.widget.loading.NoRestaurantCallback;

import io.reactivex.annotations.NonNull;

class ShowCaseRestaurantObserver extends ResponseObserver<RestaurantResp> {

    final ShowCaseRestaurantListActivity activity;

    /**
     * True for a pull-to-refresh, which replaces the rows; false for load-more, which appends
     * them.
     */
    final boolean isRefresh;

    ShowCaseRestaurantObserver(ShowCaseRestaurantListActivity showCaseRestaurantListActivity, boolean refresh) {
        activity = showCaseRestaurantListActivity;
        isRefresh = refresh;
    }

    @Override
    public void onSuccess(@NonNull RestaurantResp restaurantResp) {
        if (restaurantResp.errorCode == 0) {
            if (restaurantResp.data != null) {
                // activity.datas is overwritten with only this page, not the running total.
                activity.datas = restaurantResp.data.rests;
                if (activity.datas != null) {
                    if (isRefresh) {
                        activity.showCaseRestaurantAdapter.replaceItems(activity.datas);
                    } else {
                        activity.showCaseRestaurantAdapter.addItems(activity.datas);
                    }
                    // A page of exactly 20 means more may follow. For example, 20 rows on
                    // load-more call finishLoadMore, 13 rows call finishLoadMoreWithNoMoreData,
                    // and a refresh only calls finishRefresh.
                    if (activity.datas.size() == 20) {
                        if (isRefresh) {
                            activity.refreshLayout.finishRefresh();
                        } else {
                            activity.refreshLayout.finishLoadMore();
                        }
                    } else {
                        if (isRefresh) {
                            activity.refreshLayout.finishRefresh();
                        } else {
                            activity.refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                }
            } else {
                if (isRefresh) {
                    activity.refreshLayout.finishRefresh();
                } else {
                    activity.refreshLayout.finishLoadMore();
                }
                // On a later page with no data, finishLoadMoreWithNoMoreData follows.
                if (activity.currentPage > 0) {
                    activity.refreshLayout.finishLoadMoreWithNoMoreData();
                }

            }
            activity.showSuccess();
        } else {
            // A non-zero error code decrements currentPage and covers the list with the
            // no-restaurant view showing the server's message.
            activity.currentPage--;
            NoRestaurantCallback.setTips(restaurantResp.message);
            activity.mBaseLoadService.showCallback(NoRestaurantCallback.class);
        }
    }

    @Override
    public void onFail(@NonNull Throwable throwable) {
        super.onFail(throwable);
        // Both refresh and load-more are ended because this callback does not track which one was
        // running.
        activity.currentPage--;
        activity.refreshLayout.finishRefresh();
        activity.refreshLayout.finishLoadMore();
    }
}
