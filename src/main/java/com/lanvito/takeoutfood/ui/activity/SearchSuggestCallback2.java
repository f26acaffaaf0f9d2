/*
 * Shows search suggestions for the typed keyword on the home search screen. A null response or an
 * error hides the list. If the user has already entered a search, the response is dropped.
 * Otherwise, a new SuggestAdapter replaces the old one, using either the returned items or a
 * single placeholder that offers to search for the keyword.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.View;

import com.lanvito.takeoutfood.adapter.SuggestAdapter;
import com.lanvito.takeoutfood.bean.SuggestInfoBean;
import com.lanvito.takeoutfood.bean.resp.getSuggestResp;
import com.lanvito.takeoutfood.listener.NetErrorListener;
import com.lanvito.takeoutfood.utils.BaseCallback;
import com.lanvito.takeoutfood.utils.LocaleUtils;

import java.util.ArrayList;
import java.util.List;

class SearchSuggestCallback2 extends BaseCallback<getSuggestResp> {
    final SearchHomeActivity activity;
    final String keyword;

    SearchSuggestCallback2(SearchHomeActivity activity, NetErrorListener listener, String keyword) {
        super(listener);
        this.activity = activity;
        this.keyword = keyword;
    }

    @Override
    public void onSuccess(getSuggestResp resp) {
        if(resp == null || resp.errorCode != 0){
            activity.mSuggestRl.setVisibility(View.GONE);
        }else{
            // isSuggestEnd guards against a slow reply overwriting the screen after the search has
            // started.
            if(activity.isSuggestEnd){
                //已经进入搜索
            }else{
                activity.mSuggestRl.setVisibility(View.VISIBLE);
                SuggestAdapter adapter;
                // A null data object and an empty info list both lead to the placeholder.
                if(resp.data == null || LocaleUtils.isEmptyList(resp.data.info)){
                    List<SuggestInfoBean> suggestInfoBeans = new ArrayList<>();
                    SuggestInfoBean bean = new SuggestInfoBean();
                    // The placeholder is marked with type 1, isEmtyWord true and count "0", so the
                    // adapter can tell it apart from real suggestions.
                    bean.type = 1;
                    if(LocaleUtils.isChineseLanguage()){
                        bean.keyword = "查找\"" + keyword + "\"";
                    }else{
                        // For example, the keyword pizza gives the label Search for"pizza", with
                        // no space before the quote. Chinese locales get the Chinese prefix
                        // instead.
                        bean.keyword = "Search for\"" + keyword + "\"";
                    }
                    bean.isEmtyWord = true;
                    bean.count = "0";
                    suggestInfoBeans.add(bean);
                    adapter = new SuggestAdapter(activity, suggestInfoBeans, keyword);
                }else{
                    adapter = new SuggestAdapter(activity, resp.data.info, keyword);
                }
                activity.mSuggestRl.setAdapter(adapter);
            }
        }
    }
}
