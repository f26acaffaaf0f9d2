/*
 * Shows the hot search words of SearchFavoriteActivity as tags when the response has errorCode 0
 * and a non-empty list. Any other result, or a failure, hides the hot word section. The activity
 * itself handles tag clicks.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.View;

import com.lanvito.takeoutfood.bean.resp.SearchHotWordResp;
import com.lanvito.takeoutfood.utils.ResponseObserver;

class SearchHotWordCallback2 extends ResponseObserver<SearchHotWordResp> {

    final SearchFavoriteActivity activity;

    SearchHotWordCallback2(final SearchFavoriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(final SearchHotWordResp resp) {
        if (resp.errorCode == 0 && resp.data != null && resp.data.size() > 0) {
            activity.hotWordLayout.setVisibility(View.VISIBLE);
            activity.hotSearchWordList = resp.data;

            // A new adapter is built for each response, so the flow layout redraws from the
            // freshly stored list.
            activity.tagFlowlayout.setAdapter(new HotWordAdapter(this, activity.hotSearchWordList));
            activity.tagFlowlayout.setOnTagClickListener(activity);
        } else {
            activity.hotWordLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFail(final Throwable e) {
        super.onFail(e);
        activity.hotWordLayout.setVisibility(View.GONE);
    }
}
