/*
 * Observes a BaseResp request for DiscoveryFragment; onSuccess is empty, so a reply changes
 * nothing here and any other handling comes from ResponseObserver.
 */
package com.lanvito.takeoutfood.ui.fragment.tab;

import com.lanvito.takeoutfood.bean.resp.BaseResp;
import com.lanvito.takeoutfood.utils.ResponseObserver;

class DiscoveryBaseCallback extends ResponseObserver<BaseResp> {
    final DiscoveryFragment fragment;

    DiscoveryBaseCallback(DiscoveryFragment discoveryFragment) {
        this.fragment = discoveryFragment;
    }

    @Override
    public void onSuccess(BaseResp baseResp) {
    }
}
