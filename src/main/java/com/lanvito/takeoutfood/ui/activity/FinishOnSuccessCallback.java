/*
 * Handles the reply to an address save started by AddressSaveClickListener. errorCode 0 closes the
 * edit screen, and any other code toasts the server message on that screen.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.bean.resp.BaseResp;
import com.lanvito.takeoutfood.utils.ResponseObserver;

class FinishOnSuccessCallback extends ResponseObserver<BaseResp> {
    final AddressSaveClickListener parent;
    FinishOnSuccessCallback(AddressSaveClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(BaseResp baseResp) {
        if (baseResp.errorCode == 0) {
            parent.editAddress.finish();
        } else {
            parent.editAddress.toast(baseResp.message);
        }
    }
}
