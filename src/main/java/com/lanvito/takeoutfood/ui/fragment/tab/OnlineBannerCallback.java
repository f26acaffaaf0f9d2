/*
 * Passes the banner response's data to OnlineFragment.setupBanner and then calls finishLoad,
 * without checking errorCode; failures go to the base class, which was given the NetErrorListener
 * passed to the constructor.
 */
package com.lanvito.takeoutfood.ui.fragment.tab;

import com.lanvito.takeoutfood.bean.resp.BannerResp;

class OnlineBannerCallback extends com.lanvito.takeoutfood.utils.ResponseObserver<com.lanvito.takeoutfood.bean.resp.BannerResp> {
    final OnlineFragment fragment;

    OnlineBannerCallback(OnlineFragment parentFragment, com.lanvito.takeoutfood.listener.NetErrorListener netErrorListener) {
        super(netErrorListener);
        this.fragment = parentFragment;
    }

    @Override
    public void onSuccess(BannerResp it) {
        fragment.setupBanner(it.data);
        fragment.finishLoad();
    }

    @Override
    public void onFail(Throwable t) {
        super.onFail(t);
    }
}
