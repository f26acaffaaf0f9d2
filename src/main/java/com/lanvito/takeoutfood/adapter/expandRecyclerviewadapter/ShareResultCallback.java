/*
 * Handles the reply to an address share. errorCode 0 logs a share-success analytics event, any
 * other code logs two failure events, and the reply's message is toasted either way.
 */
package com.lanvito.takeoutfood.adapter.expandRecyclerviewadapter;

import com.lanvito.takeoutfood.LanvitoApplication;
import com.lanvito.takeoutfood.bean.resp.BaseResp;
import com.lanvito.takeoutfood.utils.ResponseObserver;
import com.lanvito.takeoutfood.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

class ShareResultCallback extends ResponseObserver<BaseResp> {
    final ShareInputHandler shareInput;

    ShareResultCallback(ShareInputHandler shareInput) {
        this.shareInput = shareInput;
    }

    @Override
    public void onSuccess(BaseResp baseResp) {
        if (baseResp.errorCode == 0) {
            MobclickAgent.onEvent(shareInput.adapter.context.getApplicationContext(), "MyAddressSwipeToShareSuccess");
        } else {
            MobclickAgent.onEvent(LanvitoApplication.getAppContext(), "MyAddressShareFailCancel");
            MobclickAgent.onEvent(LanvitoApplication.getAppContext(), "MyAddressShareFailBack");
        }
        // The message is shown for success and failure alike, so a server error text reaches the
        // user.
        ToastUtils.show(baseResp.message);
    }
}
