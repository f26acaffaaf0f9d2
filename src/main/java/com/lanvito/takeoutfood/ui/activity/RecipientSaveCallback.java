/*
 * Handles the save-recipient reply for RecipientInfoActivity. On errorCode 0 the recipient is
 * cached and an analytics event is recorded. With addtype 0 the activity then returns result 20003
 * and closes; other types go on to verifyCode with the address id and the new linkman_id. Failures
 * toast the server message.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.bean.AddRecipientResponse;
import com.lanvito.takeoutfood.utils.ResponseObserver;
import com.umeng.analytics.MobclickAgent;

class RecipientSaveCallback extends ResponseObserver<AddRecipientResponse> {
    final RecipientInfoActivity activity;

    RecipientSaveCallback(RecipientInfoActivity recipientInfoActivity) {
        super();
        activity = recipientInfoActivity;
    }

    @Override
    public void onSuccess(AddRecipientResponse addrecipientresponse) {
        if (addrecipientresponse.errorCode == 0) {
            activity.saveRecipientToCache(addrecipientresponse);
            MobclickAgent.onEvent(activity, "PlaceOrderEditRecipientSuccess");
            if (activity.addtype == 0) {
                activity.setResult(20003);
                activity.finish();
                return;
            }
            activity.verifyCode(activity.addressId, addrecipientresponse.data.linkman_id);
        } else {
            activity.toast(addrecipientresponse.message);
        }
    }
}
