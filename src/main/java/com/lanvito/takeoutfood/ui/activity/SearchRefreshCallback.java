/*
 * When a request succeeds with errorCode 0, runs the search again with the current search box text
 * so the list shows the change. A nonzero code toasts the server message.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.bean.resp.BaseResp;
import com.lanvito.takeoutfood.utils.ResponseObserver;

class SearchRefreshCallback extends ResponseObserver<BaseResp> {

    final SearchFavoriteActivity activity;

    SearchRefreshCallback(final SearchFavoriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(final BaseResp resp) {
        if (resp.errorCode == 0) {
            String keyword = activity.etSearch.getText().toString();
            activity.search(keyword);//刷新列表
        } else activity.toast(resp.message);
    }
}
