/*
 * Fills the hot-search tag area on the package search screen. For each returned word, it inflates
 * a clickable TextView that calls onTagClick with that word. An error code, a null or empty list,
 * or a request failure hides the whole area.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.resp.SearchHotWordResp;
import com.lanvito.takeoutfood.utils.BaseCallback;

import io.reactivex.annotations.NonNull;

class SearchHotWordCallback4 extends BaseCallback<SearchHotWordResp> {
    final SearchPackageActivity activity;

    SearchHotWordCallback4(SearchPackageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(@NonNull SearchHotWordResp resp) {
        if (resp.errorCode != 0 || resp.data == null || resp.data.size() <= 0) {
            activity.hotWordLayout.setVisibility(View.GONE);
        } else {
            activity.hotWordLayout.setVisibility(View.VISIBLE);
            // Old tags are removed first, so a repeated response does not add duplicate tags.
            activity.tagFlowlayout.removeAllViews();
            activity.hotSearchWordList = resp.data;
            for (final String text : activity.hotSearchWordList) {
                // Inflating with attachToRoot false applies the flow layout's layout params
                // without adding the view. addView below adds it exactly once.
                TextView textView = (TextView) LayoutInflater.from(activity.getApplicationContext())
                        .inflate(R.layout.store_tag_flow_item, activity.tagFlowlayout, false);
                textView.setText(text);
                // The lambda captures its own final text, so each tag reports the word it shows.
                textView.setOnClickListener(view -> {
                    activity.onTagClick(text);
                });
                activity.tagFlowlayout.addView(textView);
            }
        }
        // This applies the same hide condition as the first branch, and it runs only when
        // hotWordLayout is non-null.
        if (activity.hotWordLayout != null && (resp.errorCode != 0 || resp.data == null || resp.data.size() <= 0)) {
            activity.hotWordLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFail(Throwable e) {
        super.onFail(e);
        // On a network failure, hiding the layout avoids showing stale or empty tags.
        activity.hotWordLayout.setVisibility(View.GONE);
    }
}
