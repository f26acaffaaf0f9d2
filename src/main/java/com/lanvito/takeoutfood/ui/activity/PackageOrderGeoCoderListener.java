/*
 * Handles the end of a coordinate (gid) search for a package order's store. The point found is
 * passed to LocationHelper's map choice dialog as latitude and longitude strings, together with
 * the detail's maplist and the store's rest field.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.amap.api.services.core.PoiItem;
import com.lanvito.takeoutfood.bean.Restaurant;
import com.lanvito.takeoutfood.listener.GidSearchListener;
import com.lanvito.takeoutfood.utils.LocationHelper;

/**
 * When the coordinate search ends, offers the map choice dialog for the order's first store.
 */
class PackageOrderGeoCoderListener implements GidSearchListener {
    final PackageOrderDetail detail;
    final Restaurant restaurant;

    PackageOrderGeoCoderListener(PackageOrderDetail detail, Restaurant restaurant) {
        this.detail = detail;
        this.restaurant = restaurant;
    }

    @Override
    public void onAddressByGidSearchEnd(PoiItem poiItem, int i) {
        // A null result shows no dialog, and the int argument is never read.
        if (poiItem != null) {
            LocationHelper.showChoiceDialog(detail.maplist, detail, poiItem.getLatLonPoint().getLatitude() + "",
                    poiItem.getLatLonPoint().getLongitude() + "", restaurant.rest);
        }
    }
}
