/*
 * Confirm/cancel listener for a dialog: confirm applies the given address and location to the
 * restaurant fragment and reloads restaurants for that address, and cancel does nothing.
 */
package com.lanvito.takeoutfood.ui.fragment.tab;

import com.amap.api.location.AMapLocation;
import com.lanvito.takeoutfood.bean.Address;
import com.lanvito.takeoutfood.utils.DialogUtils;

class RestaurantLocationCallback implements DialogUtils.OnConfirmCancelListener {
    final RestaurantFragment fragment;
    final Address address;
    final AMapLocation location;

    RestaurantLocationCallback(RestaurantFragment fragment, Address address, AMapLocation location) {
        this.fragment = fragment;
        this.address = address;
        this.location = location;
    }

    @Override
    public void onPositive() {
        // The location is applied before reloading, so ResDataByAddress runs after the address has
        // been handled.
        fragment.handleAddressLocation(address, location, false);
        fragment.ResDataByAddress(address);
    }

    /**
     * Cancelling leaves the current address and restaurant list unchanged.
     */
    @Override
    public void onNegative() {

    }
}
