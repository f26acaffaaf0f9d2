/*
 * Fills the online home screen's ad list from the ad-list reply. It shows the list with a new
 * OnlineAdListAdapter when data is present and hides it otherwise. Every success reply then calls
 * finishLoad.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.View;

import com.lanvito.takeoutfood.adapter.OnlineAdListAdapter;
import com.lanvito.takeoutfood.bean.resp.OnlineAdListResp;
import com.lanvito.takeoutfood.listener.NetErrorListener;
import com.lanvito.takeoutfood.utils.ResponseObserver;
import com.lanvito.takeoutfood.utils.LocaleUtils;

class OnlineAdObserver extends ResponseObserver<OnlineAdListResp> {
    final OnlineHomeActivity activity;

    OnlineAdObserver(OnlineHomeActivity activity, NetErrorListener netErrorListener) {
        super(netErrorListener);
        this.activity = activity;
    }

    @Override
    public void onSuccess(OnlineAdListResp response) {
        if (response != null && !LocaleUtils.isEmptyList(response.data)) {
            activity.RlAdList.setVisibility(View.VISIBLE);
            OnlineAdListAdapter adapter = new OnlineAdListAdapter(activity, response.data);
            activity.RlAdList.setAdapter(adapter);
        } else {
            activity.RlAdList.setVisibility(View.GONE);
        }
        // finishLoad runs for both the filled and the empty reply; the failure path below does not
        // call it.
        activity.finishLoad();
    }

    @Override
    public void onFail(Throwable t) {
        // Failure handling is left entirely to ResponseObserver, built with the given
        // NetErrorListener.
        super.onFail(t);
    }
}
