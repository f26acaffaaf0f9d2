/*
 * Replaces the address editor's recipient list with the reply data and redraws it when errorCode
 * is 0; otherwise toasts the server message.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.bean.resp.RecipientResp;
import com.lanvito.takeoutfood.utils.ResponseObserver;

class RecipientCallback extends ResponseObserver<RecipientResp> {
    final NewEditAddress activity;

    RecipientCallback(NewEditAddress activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(RecipientResp resp) {
        if (resp.errorCode == 0) {
            activity.mRecipients = resp.data;
            activity.refreshRecipientList();
        } else {
            activity.toast(resp.message);
        }
    }
}
