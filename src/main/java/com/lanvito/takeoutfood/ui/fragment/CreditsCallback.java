/*
 * On a successful credits-list response, shows the fragment's success state, posts a
 * "record_mine_red_dot" MessageEvent on the default EventBus, then hands the list data to
 * showCoupons; failures are left to ResponseObserver.
 */
package com.lanvito.takeoutfood.ui.fragment;

import com.lanvito.takeoutfood.bean.MessageEvent;
import com.lanvito.takeoutfood.bean.resp.CreditsListResp;
import com.lanvito.takeoutfood.listener.NetErrorListener;
import com.lanvito.takeoutfood.utils.ResponseObserver;

import org.greenrobot.eventbus.EventBus;

class CreditsCallback extends ResponseObserver<CreditsListResp> {

    final CreditsFragment fragment;

    CreditsCallback(CreditsFragment fragment, NetErrorListener listener) {
        super(listener);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(CreditsListResp data) {
        fragment.showSuccess();
        MessageEvent event = new MessageEvent("record_mine_red_dot");
        EventBus.getDefault().post(event);
        fragment.showCoupons(data.data);
    }
}
