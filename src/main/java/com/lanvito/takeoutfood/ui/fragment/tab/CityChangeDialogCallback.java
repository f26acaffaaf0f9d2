package com.lanvito.takeoutfood.ui.fragment.tab;

import com.amap.api.location.AMapLocation;
import com.lanvito.takeoutfood.bean.Address;
import com.lanvito.takeoutfood.widget.PublicDialog;

/**
 * The "you are now in another city" dialog: the right button (the located city) switches the
 * home to the located address and reloads it, as CityChangeCallback does; the left keeps the city.
 */
class CityChangeDialogCallback extends PublicDialog.OnButtonClickListener {
    final RestaurantFragment fragment;
    final Address address;
    final AMapLocation location;

    CityChangeDialogCallback(RestaurantFragment fragment, Address address, AMapLocation location) {
        this.fragment = fragment;
        this.address = address;
        this.location = location;
    }

    @Override
    public void onRightClick() {
        fragment.handleAddressLocation(address, location, false);
        fragment.ResDataByAddress(address);
    }
}
