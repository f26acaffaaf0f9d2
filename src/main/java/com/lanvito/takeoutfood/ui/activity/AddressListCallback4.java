/*
 * Handles the address-list response for MyAddressActivity. It first ends the loading state and
 * empties the activity's current list. It then either puts in the new list and shows it, shows the
 * empty view, or toasts the server message when errorCode is nonzero. Network failures go to the
 * ResponseObserver base with its NetErrorListener.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.bean.resp.AddressListResp;
import com.lanvito.takeoutfood.listener.NetErrorListener;
import com.lanvito.takeoutfood.utils.ResponseObserver;

import java.util.List;

/**
 * 地址列表成功回调.
 *
 */
class AddressListCallback4 extends ResponseObserver<AddressListResp> {

    final MyAddressActivity activity;

    AddressListCallback4(MyAddressActivity myAddressActivity, NetErrorListener netErrorListener) {
        super(netErrorListener);
        activity = myAddressActivity;
    }

    @Override
    public void onSuccess(AddressListResp bean) {
        activity.showSuccess();
        List<AddressListResp.DataBean> de = activity.data;
        // The old list is cleared before any branch, so an error code or an empty result leaves
        // the activity with an empty list rather than stale entries.
        if (de != null) {
            de.clear();
        }
        if (bean.errorCode == 0) {
            List<AddressListResp.DataBean> de2 = bean.data;
            // A null list and a list of size zero both count as no addresses.
            if (de2 != null && de2.size() > 0) {
                activity.data = bean.data;
                activity.showAddressList();
            } else {
                //为空
                activity.showNoAddress();
            }
        } else {
            activity.toast(bean.message);
        }
    }

    @Override
    public void onFail(Throwable e) {
        super.onFail(e);
    }
}
