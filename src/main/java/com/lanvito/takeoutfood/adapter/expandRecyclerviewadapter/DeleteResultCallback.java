/*
 * Handles the server reply to an address delete. When errorCode is 0 it may post a login-state
 * event, logs an analytics event and asks MyAddressActivity to reload its address list. The
 * reply's message is toasted whether or not the delete succeeded.
 */
package com.lanvito.takeoutfood.adapter.expandRecyclerviewadapter;

import android.text.TextUtils;

import com.lanvito.takeoutfood.bean.MessageEvent;
import com.lanvito.takeoutfood.bean.resp.BaseResp;
import com.lanvito.takeoutfood.ui.activity.MyAddressActivity;
import com.lanvito.takeoutfood.utils.AppCache;
import com.lanvito.takeoutfood.utils.ResponseObserver;
import com.lanvito.takeoutfood.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

class DeleteResultCallback extends ResponseObserver<BaseResp> {
    final DeleteConfirmListener deleteListener;

    DeleteResultCallback(DeleteConfirmListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    @Override
    public void onSuccess(BaseResp baseResp) {
        if (baseResp.errorCode == 0) {
            // The change_login_state event is posted only when the current landmark has a
            // non-empty addrId and that id equals the id of the deleted address.
            if (!TextUtils.isEmpty(AppCache.getCurrentLandmark().addrId) && deleteListener.address.addrId.equals(AppCache.getCurrentLandmark().addrId)) {
                EventBus.getDefault().post(new MessageEvent("change_login_state"));
            }
            MobclickAgent.onEvent(deleteListener.adapter.context.getApplicationContext(), "MyAddressSwipeToDeleteSuccess");
            ((MyAddressActivity) deleteListener.adapter.context).getAddressList();
        }
        ToastUtils.show(baseResp.message);
    }
}
