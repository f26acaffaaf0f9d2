/*
 * Handles the POI parameter response during splash: on errorCode 0 it caches a non-null data block
 * in AppCache, and otherwise it shows the server message as a toast on SplashActivity.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.bean.resp.PoiParamResp;
import com.lanvito.takeoutfood.utils.AppCache;
import com.lanvito.takeoutfood.utils.ResponseObserver;

class PoiParamCallback extends ResponseObserver<PoiParamResp> {

    final SplashActivity splashActivity;

    PoiParamCallback(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void onSuccess(PoiParamResp respPair) {

        if (respPair.errorCode == 0) {
            PoiParamResp.Data poi = respPair.data;
            // A success response with null data leaves any cached value unchanged and shows
            // nothing to the user.
            if (poi != null) AppCache.setPoiParam(poi);
        } else {
            splashActivity.toast(respPair.message);
        }
    }
}
