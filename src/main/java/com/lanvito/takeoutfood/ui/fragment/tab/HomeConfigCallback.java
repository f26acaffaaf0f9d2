package com.lanvito.takeoutfood.ui.fragment.tab;

import androidx.annotation.NonNull;

import com.lanvito.takeoutfood.bean.resp.WxShareConfigResp;
import com.lanvito.takeoutfood.utils.JsonUtils;
import com.lanvito.takeoutfood.utils.ResponseObserver;
import com.lanvito.takeoutfood.utils.SpUtils;

/**
 * The home tab's copy of the app config (share ids, links, tips): cached as JSON under
 * "WxShareConfigBean", as the splash's WxShareConfigCallback does. A null answer keeps the old value.
 */
class HomeConfigCallback extends ResponseObserver<WxShareConfigResp> {
    final RestaurantFragment fragment;

    HomeConfigCallback(RestaurantFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(@NonNull WxShareConfigResp wxShareConfigResp) {
        if (wxShareConfigResp != null && wxShareConfigResp.data != null) {
            SpUtils.putString("WxShareConfigBean", JsonUtils.toJson2(wxShareConfigResp.data));
        }
    }
}
