/*
 * Save callback for recipient info: errorCode 0 returns result code 100 to the caller and
 * finishes, while any other code toasts the server message and keeps the screen open.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.bean.resp.BaseResp;
import com.lanvito.takeoutfood.utils.ResponseObserver;

class RecipientInfoSaveCallback extends ResponseObserver<BaseResp> {
    final RecipientInfoActivity activity;

     RecipientInfoSaveCallback(RecipientInfoActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResp baseResp) {
        if (baseResp.errorCode == 0) {
            activity.setResult(100);
            activity.finish();
        } else {
            activity.toast(baseResp.message);
        }
    }
}
