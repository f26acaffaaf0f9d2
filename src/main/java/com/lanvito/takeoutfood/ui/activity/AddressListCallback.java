/*
 * Turns the address-history response into the list shown by OrderSelectAddressActivity's adapter.
 * Usable addresses come first, then the cached current landmark when it has no addrId (flagged
 * issugges and inserted as the same object), then unusable ones under a single section title. When
 * the request reports an error or both lists are empty, nothing is changed and the adapter keeps
 * its old data.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.text.TextUtils;

import com.lanvito.takeoutfood.bean.Address;
import com.lanvito.takeoutfood.bean.resp.HistoryListResp;
import com.lanvito.takeoutfood.utils.AppCache;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.ResponseObserver;

import java.util.ArrayList;
import java.util.List;

class AddressListCallback extends ResponseObserver<HistoryListResp> {

    final OrderSelectAddressActivity activity;

    AddressListCallback(OrderSelectAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(HistoryListResp response) {
        if (response.errorCode == 0 && response != null) {
            List<Address> addresses = new ArrayList<>();
            // Proceeds only when at least one of the two lists has entries.
            if (response.data.available != null && response.data.available.size() > 0 || response.data.unavailable != null && response.data.unavailable.size() > 0) {

                if (response.data.available != null && response.data.available.size() > 0) {
                    for (Address address : response.data.available) {
                        address.canuse = true;
                        // Example: available [A, B], where B's addrId equals the landmark's and
                        // the landmark has recipients, gives [B, A], because the match is inserted
                        // at index 0.
                        if (!TextUtils.isEmpty(AppCache.getCurrentLandmark().addrId) && TextUtils.equals(address.addrId, AppCache.getCurrentLandmark().addrId) && !LocaleUtils.isEmptyList(AppCache.getCurrentLandmark().recipients)) {
                            // The current location's address goes first and is marked selected
                            address.isselect = true;
                            addresses.add(0, address);
                        } else {
                            addresses.add(address);
                        }
                    }
                }
                if (TextUtils.isEmpty(AppCache.getCurrentLandmark().addrId)) {
                    AppCache.getCurrentLandmark().issugges = true;
                    addresses.add(AppCache.getCurrentLandmark());
                }
                if (response.data.unavailable != null && response.data.unavailable.size() > 0) {
                    // Only the first unusable entry is flagged, so the section header appears once
                    // above that group.
                    response.data.unavailable.get(0).showTitle = true;
                    addresses.addAll(response.data.unavailable);
                }
                if (activity.addressAdapter != null && !LocaleUtils.isEmptyList(addresses)) {
                    activity.addressAdapter.setNewData(addresses);
                }
            }
        }
    }
}
