/*
 * Adds a chosen restaurant memo to the memo field. An empty field takes the memo text as it is;
 * otherwise the text is appended after a comma, so "less salt" then "no ice" gives "less salt,no
 * ice".
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.bean.RestMemo;
import com.lanvito.takeoutfood.listener.RestMemoListener;

class RestMemoSelectListener implements RestMemoListener {
    final RestMemoActivity memoActivity;

    RestMemoSelectListener(RestMemoActivity restMemoActivity) {
        this.memoActivity = restMemoActivity;
    }

    @Override
    public void onMemoSelected(RestMemo restMemo) {
        String memoStr = restMemo.memoDesc;
        if (this.memoActivity.etMemo.getText().length() == 0) {
            this.memoActivity.etMemo.setText(memoStr);
            return;
        }
        this.memoActivity.etMemo.setText(this.memoActivity.etMemo.getText() + "," + memoStr);
    }
}
