/*
 * Handles the server reply to deleting an address from NewEditAddress. errorCode 0 logs an
 * analytics event and closes the screen. Any other code shows the server message as a toast.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.bean.resp.BaseResp;
import com.lanvito.takeoutfood.utils.ResponseObserver;
import com.umeng.analytics.MobclickAgent;

class AddressDeleteCallback extends ResponseObserver<BaseResp> {
    final NewEditAddress activity;
    AddressDeleteCallback(NewEditAddress activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResp resp) {
        if (resp.errorCode == 0) {
            MobclickAgent.onEvent(activity.getApplicationContext(),  "MyAddressEditDeleteSuccess");
            activity.finish();
        } else {
            activity.toast(resp.message);
        }
    }
}
