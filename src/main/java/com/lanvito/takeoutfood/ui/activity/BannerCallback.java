/*
 * Response observer for the home banner request. On success it hands the banner list to
 * OnlineHomeActivity.setupBanner and then calls finishLoad. Failures are handled by the base
 * ResponseObserver, which is given the NetErrorListener.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.bean.resp.BannerResp;
import com.lanvito.takeoutfood.listener.NetErrorListener;
import com.lanvito.takeoutfood.utils.ResponseObserver;

/**
 * 获取"首页的广告"
 */
class BannerCallback extends ResponseObserver<BannerResp> {
    final OnlineHomeActivity activity;

    BannerCallback(OnlineHomeActivity activity, NetErrorListener netErrorListener) {
        super(netErrorListener);
        this.activity = activity;
    }

    @Override
    public void onSuccess(BannerResp bannerResp) {
        activity.setupBanner(bannerResp.data);
        activity.finishLoad();
    }

    @Override
    public void onFail(Throwable e) {
        super.onFail(e);
    }
}
