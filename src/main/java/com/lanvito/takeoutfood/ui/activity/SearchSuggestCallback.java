/*
 * Suggestion callback for the search screen. On errorCode 0 it installs a new SuggestAdapter on
 * mSuggestRl, built from the returned suggestions or, when there are none, from one placeholder
 * entry offering a search for the typed keyword. A null reply or a nonzero errorCode leaves the
 * current adapter in place.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.adapter.SuggestAdapter;
import com.lanvito.takeoutfood.bean.SuggestInfoBean;
import com.lanvito.takeoutfood.bean.resp.getSuggestResp;
import com.lanvito.takeoutfood.listener.NetErrorListener;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.ResponseObserver;

import java.util.ArrayList;
import java.util.List;

class SearchSuggestCallback extends ResponseObserver<getSuggestResp> {
    final SearchActivity activity;
    /**
     * The keyword the request was made for, kept so the adapter can use it and the placeholder can
     * quote it.
     */
    private final String keyword;

     SearchSuggestCallback(final SearchActivity activity, NetErrorListener netErrorListener, final String keyword) {
        super(netErrorListener);
        this.activity = activity;
        this.keyword = keyword;
    }

    @Override
    public void onSuccess(final getSuggestResp getSuggestResp) {
        if (getSuggestResp != null && getSuggestResp.errorCode == 0) {

            SuggestAdapter suggestAdapter;
            if (getSuggestResp.data != null && !LocaleUtils.isEmptyList(getSuggestResp.data.info)) {
                final getSuggestResp.DataBean data = getSuggestResp.data;

                suggestAdapter = new SuggestAdapter(this.activity, data.info, this.keyword);
            } else {

                // The placeholder has type 1, isEmtyWord true and count "0". For the keyword
                // "pizza" in English its label reads Search for"pizza", with no space before the
                // quote.
                List<SuggestInfoBean> infoBeans = new ArrayList<>();
                SuggestInfoBean infoBean = new SuggestInfoBean();
                infoBean.type = 1;
                if (LocaleUtils.isChineseLanguage()) {
                    infoBean.keyword = "查找\"" + this.keyword + "\"";
                } else {
                    infoBean.keyword = "Search for" + "\"" + this.keyword + "\"";
                }
                infoBean.isEmtyWord = true;
                infoBean.count = "0";
                infoBeans.add(infoBean);
                suggestAdapter = new SuggestAdapter(this.activity, infoBeans, this.keyword);
            }

            this.activity.mSuggestRl.setAdapter(suggestAdapter);
        }
    }
}
