/*
 * Turns the hot-word reply into one inflated TextView per word in the activity's tag flow layout,
 * and a tap on a word hands it to onTagClick. The word list is also kept in hotSearchWordList.
 * Error codes, empty lists and failed requests all hide the section.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.resp.SearchHotWordResp;
import com.lanvito.takeoutfood.utils.ResponseObserver;

import io.reactivex.annotations.NonNull;

import java.util.List;

/**
 * Fills SearchActivity's hot-word chips. Inside a restaurant the section stays hidden, as
 * afterTextChanged keeps it.
 */
class SearchHotWordCallback extends ResponseObserver<SearchHotWordResp> {
    final SearchActivity activity;

    SearchHotWordCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(@NonNull SearchHotWordResp hotWordResp) {
        if (hotWordResp.errorCode == 0) {
            List<String> data = hotWordResp.data;
            if (!(data == null || data.size() <= 0)) {
                activity.hotWordLayout.setVisibility(activity.restaurant != null ? View.GONE : View.VISIBLE);
                // The chips are cleared first so that a repeated load does not double them.
                activity.tagFlowlayout.removeAllViews();
                activity.hotSearchWordList = hotWordResp.data;
                for (final String text : activity.hotSearchWordList) {
                    // The view is inflated with the flow layout as parent but not attached
                    // (false), so it gets layout params that suit that layout; addView attaches it
                    // below.
                    TextView view = (TextView) LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.item_hotwords, activity.tagFlowlayout, false);
                    view.setText(text);
                    view.setOnClickListener(v -> activity.onTagClick(text));
                    activity.tagFlowlayout.addView(view);
                }
                // Returning here skips the hide below, which every other path reaches.
                return;
            }
        }
        activity.hotWordLayout.setVisibility(View.GONE);
    }

    @Override
    public void onFail(Throwable e) {
        super.onFail(e);
        activity.hotWordLayout.setVisibility(View.GONE);
    }
}
