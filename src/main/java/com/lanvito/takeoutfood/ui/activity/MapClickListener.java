/*
 * Turns any tap on the AMap map into a switch from AddAddressActivity to AddressFromMapActivity.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.content.Intent;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;

class MapClickListener implements AMap.OnMapClickListener {
    final AddAddressActivity activity;

    MapClickListener(AddAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapClick(LatLng point) {
        // The tapped point is not passed on; the new screen gets the activity's current latitude,
        // longitude and address instead.
        Intent i = new Intent(this.activity, AddressFromMapActivity.class);
        i.putExtra("current_latitude", this.activity.current_latitude);
        i.putExtra("current_longitude", this.activity.current_longitude);
        i.putExtra("addressDetail", this.activity.currentAddress);
        this.activity.startActivity(i);
        // Finishing here closes AddAddressActivity, so going back does not return to it.
        this.activity.finish();
    }
}
