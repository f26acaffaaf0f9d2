/*
 * Category list callback for the online home screen: a non-empty response replaces cateLists and
 * installs a new OnlineCategoryAdapter on the grid.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.adapter.OnlineCategoryAdapter;
import com.lanvito.takeoutfood.bean.resp.OnlineCategoryResp;
import com.lanvito.takeoutfood.listener.NetErrorListener;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.ResponseObserver;

class OnlineCategoryCallback extends ResponseObserver<OnlineCategoryResp> {
    final OnlineHomeActivity activity;

    OnlineCategoryCallback(OnlineHomeActivity activity, NetErrorListener listener) {
        super(listener);
        this.activity = activity;
    }

    @Override
    public void onSuccess(final OnlineCategoryResp onlineCategoryResp) {
        if (onlineCategoryResp != null && !LocaleUtils.isEmptyList(onlineCategoryResp.data)) {
            activity.cateLists = onlineCategoryResp.data;
            final OnlineCategoryAdapter onlineCategoryAdapter = new OnlineCategoryAdapter(onlineCategoryResp.data, activity);
            activity.mgridview.setAdapter(onlineCategoryAdapter);
        }
        // Runs for every successful response, including null or empty data, so loading ends after
        // any success. onFail adds nothing beyond the superclass, so finishLoad is not called from
        // here on failure.
        activity.finishLoad();
    }

    @Override
    public void onFail(Throwable throwable) {
        super.onFail(throwable);
    }
}
