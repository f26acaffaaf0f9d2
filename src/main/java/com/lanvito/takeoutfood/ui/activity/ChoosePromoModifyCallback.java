/*
 * Handles the reply to a cart change on the promotion screen. When the change succeeds, it chains
 * a promotion query built from the same request map, sent as a JSON body. Any failure ends the
 * loading state with a toast.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.google.gson.Gson;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.resp.ModifyCartResp;
import com.lanvito.takeoutfood.utils.BaseCallback;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

class ChoosePromoModifyCallback extends BaseCallback<ModifyCartResp> {
    final ChoosePromoActivity activity;
    final HashMap map;

    ChoosePromoModifyCallback(ChoosePromoActivity activity, HashMap map) {
        this.activity = activity;
        this.map = map;
    }

    @Override
    public void onFail(Throwable e) {
        // The super call runs first so the base class can do its own failure handling, and then
        // loading is dismissed so the spinner does not stay on screen.
        super.onFail(e);
        activity.toast(R.string.network_exception);
        activity.dismissLoading();
    }

    @Override
    public void onSuccess(ModifyCartResp modifyCartResp) {
        if(modifyCartResp.errorCode == 0){
            // The map is passed to getParams before serialization, so any entries it adds are
            // included in the JSON sent below.
            activity.getParams(map);
            MediaType json = MediaType.parse("application/json; charset=utf-8");
            RequestBody requestBody = RequestBody.create(json, new Gson().toJson(map));
            activity.queryPromoByBody(requestBody);
        }else{
            activity.toast(modifyCartResp.message);
            // On a business error the loading indicator is dismissed here, because no follow-up
            // query will do it.
            activity.dismissLoading();
        }
    }
}
