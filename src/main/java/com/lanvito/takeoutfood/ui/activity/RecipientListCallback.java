/*
 * Loads the recipient list for MakePackageActivity and picks the one to show. On errorCode 0 it
 * logs an analytics event, stores the list, selects the recipient matching linkman_id or else the
 * first, and shows its name and first number. An empty list clears the selection and shows the
 * add-recipient prompt. An error code shows the error state and message. linkman_id is reset to 0
 * at the end in every case, so a preset id applies to one response only.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.Recipient;
import com.lanvito.takeoutfood.bean.resp.RecipientResp;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.ResponseObserver;
import com.umeng.analytics.MobclickAgent;

class RecipientListCallback extends ResponseObserver<RecipientResp> {

    final MakePackageActivity activity;

    RecipientListCallback(MakePackageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(RecipientResp resp) {
        if (resp.errorCode == 0) {
            MobclickAgent.onEvent(activity, "PlaceOrderAddRecipientSuccess");
            activity.recipientList = resp.data;
            if (!LocaleUtils.isEmptyList(activity.recipientList)) {
                // A linkman_id of 0 means no preset recipient, so the first entry is taken
                // directly.
                if (activity.linkman_id != 0) {
                    for (Recipient recipient : resp.data) {
                        // recipientId is a string and is parsed per item. If no id matches, the
                        // previously selected recipient stays, or the first one if none was selected.
                        if (Integer.parseInt(recipient.recipientId) == activity.linkman_id) {
                            activity.recipient = recipient;
                            break;
                        }
                    }
                    if (activity.recipient == null) {
                        activity.recipient = activity.recipientList.get(0);
                    }
                } else {
                    activity.recipient = activity.recipientList.get(0);
                }
                activity.itemRecipient.setName(activity.recipient.name + " " + activity.recipient.number1);
            } else {
                activity.recipient = null;
                activity.itemRecipient.setName(activity.getResources().getString(R.string.add_recipient));
            }
        } else {
            activity.showError();
            activity.toast(resp.message);
        }
        activity.linkman_id = 0;
    }
}
