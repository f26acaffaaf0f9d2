/*
 * Fills the hot search word section of the search home screen. Each word becomes a TextView
 * inflated from the item layout and added to the flow layout, and tapping one passes its text to
 * the screen's tag click handler. The word list is also stored on the activity.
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

class SearchHotWordCallback3 extends ResponseObserver<SearchHotWordResp> {
    final SearchHomeActivity searchHomeActivity;

    SearchHotWordCallback3(SearchHomeActivity searchHomeActivity) {
        this.searchHomeActivity = searchHomeActivity;
    }

    @Override
    public void onSuccess(@NonNull SearchHotWordResp hotWordResp) {
        // The hot-word section shows only for a successful, non-empty list. Error codes, empty
        // data and failures hide it.
        if (hotWordResp.errorCode == 0) {
            List<String> data = hotWordResp.data;
            if (!(data == null || data.size() <= 0)) {
                this.searchHomeActivity.hotWordLayout.setVisibility(View.VISIBLE);
                // Removes the old tags first so that a repeated response does not duplicate words.
                this.searchHomeActivity.tagFlowlayout.removeAllViews();
                this.searchHomeActivity.hotSearchWordList = hotWordResp.data;
                for (final String text : this.searchHomeActivity.hotSearchWordList) {
                    // Inflated with attachToRoot false so the flow layout's layout params apply;
                    // addView below is what attaches the view.
                    TextView view = (TextView) LayoutInflater.from(this.searchHomeActivity.getApplicationContext()).inflate(R.layout.item_hotwords, this.searchHomeActivity.tagFlowlayout, false);
                    view.setText(text);
                    // Captures the final loop variable so that each tag reports its own word.
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SearchHotWordCallback3.this.searchHomeActivity.onTagClick(text);
                        }
                    });
                    this.searchHomeActivity.tagFlowlayout.addView(view);
                }
                return;
            }
        }
        this.searchHomeActivity.hotWordLayout.setVisibility(View.GONE);
    }

    @Override
    public void onFail(Throwable e) {
        super.onFail(e);
        this.searchHomeActivity.hotWordLayout.setVisibility(View.GONE);
    }
}
