/*
 * A BaseResp observer bound to a DiscoveryFragment whose onSuccess ignores the reply, leaving all
 * other behaviour to ResponseObserver.
 */
package com.lanvito.takeoutfood.ui.fragment.tab;

import com.lanvito.takeoutfood.bean.resp.BaseResp;
import com.lanvito.takeoutfood.utils.ResponseObserver;

class DiscoveryEmptyCallback extends ResponseObserver<BaseResp> {
    final DiscoveryFragment fragment;

    DiscoveryEmptyCallback(DiscoveryFragment discoveryFragment) {
        this.fragment = discoveryFragment;
    }

    @Override
    public void onSuccess(BaseResp baseResp) {
    }
}
