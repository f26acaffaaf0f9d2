/*
 * Handles the saved-address list response for the home address screen. On success it refills the
 * activity's address list from every group in the response and redraws the history list. On an
 * error code it only shows the server message.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.View;

import com.lanvito.takeoutfood.bean.resp.AddressListResp;
import com.lanvito.takeoutfood.utils.ResponseObserver;

class AddressListCallback3 extends ResponseObserver<AddressListResp> {
    final HomeAddressActivity addressActivity;

    AddressListCallback3(HomeAddressActivity homeAddressActivity) {
        this.addressActivity = homeAddressActivity;
    }

    @Override
    public void onSuccess(AddressListResp response) {
        if (response.errorCode != 0) {
            this.addressActivity.toast(response.message);
            return;
        }
        if (this.addressActivity.mAddressList != null) {
            this.addressActivity.mAddressList.clear();
        }
        // An empty or missing list hides the saved-address section. The list was already cleared
        // above, and this path returns before the history list is redrawn.
        if (response.data == null || response.data.size() <= 0) {
            this.addressActivity.llMyAddress.setVisibility(View.GONE);
            return;
        }
        this.addressActivity.llMyAddress.setVisibility(View.VISIBLE);
        for (AddressListResp.DataBean bean : response.data) {
            this.addressActivity.mAddressList.addAll(bean.list);
        }
        this.addressActivity.refreshHistoryList();
    }
}
