/*
 * Handles taps on suggested memo labels. It logs an analytics event with the label text, then
 * writes the label into the memo field, either filling an empty field or appending after a comma.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.LanvitoApplication;
import com.lanvito.takeoutfood.adapter.base.LoadingListAdapter;
import com.lanvito.takeoutfood.bean.RestMemo;
import com.umeng.analytics.MobclickAgent;

class RestMemoSuggestClickListener implements LoadingListAdapter.OnItemClickListener {
    final RestMemoActivity memoActivity;

    RestMemoSuggestClickListener(RestMemoActivity restMemoActivity) {
        this.memoActivity = restMemoActivity;
    }

    @Override
    public void onItemClickListener(Object item, int position) {
        // Items in this adapter must be RestMemo objects, or the cast throws.
        RestMemo memo = (RestMemo) item;
        MobclickAgent.onEvent(LanvitoApplication.getAppContext(), "RestNote_ClickSuggestLabel", memo.memoDesc);
        if (this.memoActivity.etMemo.getText().length() == 0) {
            this.memoActivity.etMemo.setText(memo.memoDesc);
            return;
        }
        this.memoActivity.etMemo.setText(this.memoActivity.etMemo.getText() + "," + memo.memoDesc);
    }
}
