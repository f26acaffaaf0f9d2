/*
 * Receives the server's reply to an account-deletion request for DeleteAccountActivity. On error
 * code 0 it logs the user out and records a success event with Umeng analytics; any other code
 * records a failure event. The reply's message is toasted in both cases.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.LanvitoApplication;
import com.lanvito.takeoutfood.bean.resp.BaseResp;
import com.lanvito.takeoutfood.listener.NetErrorListener;
import com.lanvito.takeoutfood.utils.ResponseObserver;
import com.umeng.analytics.MobclickAgent;

class DeleteAccountCallback extends ResponseObserver<BaseResp> {
    final DeleteAccountActivity activity;

    DeleteAccountCallback(DeleteAccountActivity deleteAccountActivity, NetErrorListener netErrorListener) {
        super(netErrorListener);
        this.activity = deleteAccountActivity;
    }

    @Override // com.lanvito.takeoutfood.utils.ResponseObserver
    public void onSuccess(BaseResp baseResp) {
        if (baseResp.errorCode == 0) {
            this.activity.logout();
            MobclickAgent.onEvent(LanvitoApplication.getAppContext(), "DeleteSuccessful");
        } else {
            MobclickAgent.onEvent(LanvitoApplication.getAppContext(), "DeleteFailed");
        }
        this.activity.toast(baseResp.message);
    }
}
