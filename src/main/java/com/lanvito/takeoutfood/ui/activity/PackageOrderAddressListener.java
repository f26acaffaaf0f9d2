/*
 * Receives the result of a POI lookup by id for a package order. When a PoiItem is found, it opens
 * the map choice dialog with the item's latitude and longitude as strings, plus the restaurant's
 * rest field. A null item shows nothing, whatever rCode is.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.amap.api.services.core.PoiItem;
import com.lanvito.takeoutfood.bean.Restaurant;
import com.lanvito.takeoutfood.listener.GidSearchListener;
import com.lanvito.takeoutfood.utils.LocationHelper;

class PackageOrderAddressListener implements GidSearchListener {
    final PackageOrderDetail detail;
    final Restaurant restaurant;

    PackageOrderAddressListener(PackageOrderDetail detail, Restaurant restaurant) {
        this.detail = detail;
        this.restaurant = restaurant;
    }

    @Override
    public void onAddressByGidSearchEnd(PoiItem poiItem, int rCode) {
        if (poiItem != null) {
            LocationHelper.showChoiceDialog(detail.maplist, detail, ""
                    + poiItem.getLatLonPoint().getLatitude(), ""
                    + poiItem.getLatLonPoint().getLongitude(), restaurant.rest);
        }
    }
}
