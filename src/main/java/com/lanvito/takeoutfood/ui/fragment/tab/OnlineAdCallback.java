/*
 * Shows OnlineFragment's ad list from the response. A null response or an empty data list hides
 * RlAdList; otherwise it is shown with a new OnlineAdListAdapter over resp.data. finishLoad is
 * called in both cases.
 */
package com.lanvito.takeoutfood.ui.fragment.tab;

import android.view.View;

import com.lanvito.takeoutfood.adapter.OnlineAdListAdapter;
import com.lanvito.takeoutfood.bean.resp.OnlineAdListResp;
import com.lanvito.takeoutfood.listener.NetErrorListener;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.ResponseObserver;

class OnlineAdCallback extends ResponseObserver<OnlineAdListResp> {
    final OnlineFragment fragment;

    /**
     * The error listener goes to the ResponseObserver base class.
     */
    OnlineAdCallback(OnlineFragment fragment, NetErrorListener listener) {
        super(listener);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(OnlineAdListResp resp) {
        if (resp == null || LocaleUtils.isEmptyList(resp.data)) {
            fragment.RlAdList.setVisibility(View.GONE);
        } else {
            fragment.RlAdList.setVisibility(View.VISIBLE);
            OnlineAdListAdapter adapter = new OnlineAdListAdapter(fragment.getActivity(), resp.data);
            fragment.RlAdList.setAdapter(adapter);
        }
        fragment.finishLoad();
    }

    @Override
    public void onFail(Throwable e) {
        // Only the base class handling runs on failure; the list visibility stays as it was and
        // finishLoad is not called here.
        super.onFail(e);
    }
}
