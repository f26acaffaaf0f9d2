/*
 * Replaces the address on SelectAddressActivity with the one the server returns.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.bean.Address;
import com.lanvito.takeoutfood.bean.AddressInfoBena;
import com.lanvito.takeoutfood.utils.ResponseObserver;

class SelectAddressCallback extends ResponseObserver<AddressInfoBena> {
    final SelectAddressActivity activity;
    SelectAddressCallback(final SelectAddressActivity activity) {
        super();
        this.activity = activity;
    }
    @Override
    public void onSuccess(AddressInfoBena addressInfoBena) {
        // Only errorCode 0 with a non-null address changes anything; every other response is
        // ignored here.
        if (addressInfoBena.errorCode == 0) {
            Address address = addressInfoBena.data;
            if (address != null) {
                activity.replaceAddress(address);
            }
        }
    }
}
