/*
 * Handles the save-address response. errorCode 0 clears DialogUtils.addressMap; any other code
 * shows the server message as a toast and keeps the map.
 */
package com.lanvito.takeoutfood.utils;

import com.lanvito.takeoutfood.bean.resp.BaseResp;

import io.reactivex.annotations.NonNull;

class SaveAddressObserver extends ResponseObserver<BaseResp> {
    final AddressSelectClickListener clickListener;

    SaveAddressObserver(AddressSelectClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void onSuccess(@NonNull BaseResp baseResp) {
        if (baseResp.errorCode == 0) {
            if (DialogUtils.addressMap != null) {
                DialogUtils.addressMap = null;
            }
        } else {
            ToastUtils.show(baseResp.message);
        }
    }
}
