/*
 * Handles the delete-recipient reply, reaching the activity through the RecipientDeleteListener
 * that created it. errorCode 0 closes the screen; any other code toasts the server message.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.bean.resp.BaseResp;
import com.lanvito.takeoutfood.utils.ResponseObserver;

class RecipientDeleteCallback extends ResponseObserver<BaseResp> {
    final RecipientDeleteListener owner;

    RecipientDeleteCallback(RecipientDeleteListener recipientdeletelistener) {
        super();
        owner = recipientdeletelistener;
    }

    @Override
    public void onSuccess(BaseResp baseresp) {
        if (baseresp.errorCode == 0)
            owner.activity.finish();
        else
            owner.activity.toast(baseresp.message);
    }
}
