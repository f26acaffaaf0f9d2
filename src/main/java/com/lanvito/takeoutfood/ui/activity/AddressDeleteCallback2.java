/*
 * Handles the server reply to deleting an address from a swipe. On errorCode 0 it logs an
 * analytics event, posts a change_login_state event when the deleted address is the current
 * landmark, and reloads the address list. On any other code it toasts the server message. It
 * reaches the activity and the address through the owning confirm listener's swipeListener.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.text.TextUtils;

import com.lanvito.takeoutfood.bean.MessageEvent;
import com.lanvito.takeoutfood.bean.resp.BaseResp;
import com.lanvito.takeoutfood.utils.AppCache;
import com.lanvito.takeoutfood.utils.BaseCallback;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

class AddressDeleteCallback2 extends BaseCallback<BaseResp>
{
    final DeleteAddressConfirmListener owner;


    AddressDeleteCallback2(DeleteAddressConfirmListener parent)
    {
        owner = parent;
    }


    @Override
    public void onSuccess(BaseResp response)
    {
        if (response.errorCode == 0)
        {
            MobclickAgent.onEvent(owner.swipeListener.activity.getApplicationContext(), "MyAddressSwipeToDeleteSuccess");
            // The current landmark's addrId is checked for emptiness first, so an empty current id
            // never counts as a match; equals is called on the deleted address's id.
            if (!TextUtils.isEmpty(AppCache.getCurrentLandmark().addrId) && owner.swipeListener.address.addrId.equals(AppCache.getCurrentLandmark().addrId))
            {
                EventBus.getDefault().post(new MessageEvent("change_login_state"));
            }
            owner.swipeListener.activity.getAddressList();
        }
        else
        {
            owner.swipeListener.activity.toast(response.message);
        }
    }
}
