/*
 * Handles one page of restaurant scores. It first clears the loading, refresh and load-more
 * states, then on errorCode 0 shows a warning icon when reviewMessage is non-empty and puts the
 * list into ScoreListAdapter. The adapter is created on the first non-empty result; later results
 * replace its data when currentPage is 0 or append it when currentPage is above 0. The
 * NetErrorListener goes to the base class constructor.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.lanvito.takeoutfood.adapter.ScoreListAdapter;
import com.lanvito.takeoutfood.bean.resp.getScoreResp;
import com.lanvito.takeoutfood.listener.NetErrorListener;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.ResponseObserver;
import com.lanvito.takeoutfood.widget.loading.NoResScoreCallback;

class ScoreCallback extends ResponseObserver<getScoreResp> {
    final RestaurantScoreActivity activity;

    ScoreCallback(RestaurantScoreActivity activity, NetErrorListener l) {
        super(l);
        this.activity = activity;
    }

    @Override
    public void onSuccess(getScoreResp resp) {
        // These run for every response, including null or failed ones, so no loading or refresh
        // indicator is left showing.
        activity.dismissLoading();
        activity.showSuccess();
        activity.contentLoad.showSuccess();
        activity.refreshLayout.finishLoadMore();
        activity.refreshLayout.finishRefresh();
        if (resp != null && resp.errorCode == 0) {
            // The icon and mWarnText are set only for a non-empty message; an empty one leaves
            // both as they were.
            if(!TextUtils.isEmpty(resp.data.reviewMessage)){
                activity.ivWarin.setVisibility(View.VISIBLE);
                activity.mWarnText=resp.data.reviewMessage;
            }
            if (!LocaleUtils.isEmptyList(resp.data.list)) {

                // Example: the first non-empty page creates the adapter, a later response with
                // currentPage 0 replaces its list, and currentPage 2 appends to it.
                if (activity.adapter == null) {
                    activity.adapter = new ScoreListAdapter(activity, resp.data.list);
                    activity.adapter.setOnItemClickListener2(activity);
                    activity. rlScoreList.setAdapter(activity.adapter);
                } else {
                    if (activity.currentPage > 0) {
                        activity.adapter.addData(resp.data.list);
                    } else {
                        activity.adapter.setData(resp.data.list);
                    }
                }
            } else {
                // An empty later page calls finishLoadMoreWithNoMoreData; an empty first page shows
                // the NoResScoreCallback empty view.
                if (activity.currentPage > 0) {
                    activity.refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    activity.contentLoad.showCallback(NoResScoreCallback.class);
                }

            }

        }
    }
}
