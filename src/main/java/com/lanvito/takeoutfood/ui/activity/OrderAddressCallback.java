/*
 * Receives one address from the server and, on a zero error code with data present, passes it to
 * OrderSelectAddressActivity.replaceAddress; other replies change nothing.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.bean.Address;
import com.lanvito.takeoutfood.bean.AddressInfoBena;
import com.lanvito.takeoutfood.utils.ResponseObserver;

class OrderAddressCallback extends ResponseObserver<AddressInfoBena> {

    final OrderSelectAddressActivity activity;

    OrderAddressCallback(OrderSelectAddressActivity activity) {
        this.activity = activity;
    }

    @Override public void onSuccess(AddressInfoBena response) {
        if (response.errorCode == 0) {
            Address address = response.data;
            if (address != null) {
                activity.replaceAddress(address);
            }
        }
    }
}
