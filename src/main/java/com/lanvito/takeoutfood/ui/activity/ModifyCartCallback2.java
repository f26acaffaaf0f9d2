/*
 * Handles the reply to updating the cart from the gift screen. On success, it lets the activity
 * fill the shared params map, turns the map into JSON and submits it. On an error code or a
 * network failure, it re-enables the confirm button, shows a message and hides the loading
 * indicator.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.google.gson.Gson;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.resp.ModifyCartResp;
import com.lanvito.takeoutfood.utils.ResponseObserver;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

class ModifyCartCallback2 extends ResponseObserver<ModifyCartResp> {
    final ChooseGiftsActivity activity;
    final HashMap params;

    ModifyCartCallback2(ChooseGiftsActivity activity, HashMap params) {
        this.activity = activity;
        this.params = params;
    }

    @Override
    public void onSuccess(ModifyCartResp data) {

        if (data.errorCode == 0) {
            // The same map used for the cart update is refilled by the activity before it is sent
            // as the next request body.
            activity.getParams(params);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));
            activity.submitRequest(body);
        } else {
            activity.tvConfim.setEnabled(true);
            activity.toast(data.message);
            activity.dismissLoading();
        }
    }

    @Override
    public void onFail(Throwable e) {
        super.onFail(e);
        activity.tvConfim.setEnabled(true);
        activity.toast(R.string.main_net_bad_prompt);
        activity.dismissLoading();
    }
}
