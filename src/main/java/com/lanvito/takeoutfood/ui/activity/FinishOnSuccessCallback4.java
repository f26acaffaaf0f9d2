package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.bean.resp.BaseResp;
import com.lanvito.takeoutfood.utils.ResponseObserver;

/**
 * After the current recipient is deleted: closes the screen, or shows the server message.
 */
class FinishOnSuccessCallback4 extends ResponseObserver<BaseResp> {
    final RecipientDeleteListener parent;

    FinishOnSuccessCallback4(RecipientDeleteListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(BaseResp baseResp) {
        if (baseResp.errorCode == 0) {
            parent.activity.finish();
        } else {
            parent.activity.toast(baseResp.message);
        }
    }
}
