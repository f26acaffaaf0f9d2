/*
 * Shows OnlineFragment's category grid from the response. A null response or an empty list hides
 * mgridview and leaves the earlier cateLists as it was. Otherwise cateLists is replaced, and the
 * grid is shown with a new OnlineCategoryAdapter; finishLoad follows either way.
 */
package com.lanvito.takeoutfood.ui.fragment.tab;

import android.view.View;

import com.lanvito.takeoutfood.adapter.OnlineCategoryAdapter;
import com.lanvito.takeoutfood.bean.resp.OnlineCategoryResp;
import com.lanvito.takeoutfood.listener.NetErrorListener;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.ResponseObserver;

class OnlineCategoryCallback extends ResponseObserver<OnlineCategoryResp> {
    final OnlineFragment fragment;

    /**
     * The error listener goes to the ResponseObserver base class.
     */
    OnlineCategoryCallback(OnlineFragment fragment, NetErrorListener listener) {
        super(listener);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(OnlineCategoryResp resp) {
        if (resp == null || LocaleUtils.isEmptyList(resp.data)) {
            fragment.mgridview.setVisibility(View.GONE);
        } else {
            fragment.cateLists = resp.data;
            fragment.mgridview.setVisibility(View.VISIBLE);
            OnlineCategoryAdapter adapter = new OnlineCategoryAdapter(resp.data, fragment.getActivity());
            fragment.mgridview.setAdapter(adapter);
        }
        fragment.finishLoad();
    }

    @Override
    public void onFail(Throwable e) {
        // Only the base class handling runs on failure; the grid and cateLists keep their earlier
        // state and finishLoad is not called here.
        super.onFail(e);
    }
}
