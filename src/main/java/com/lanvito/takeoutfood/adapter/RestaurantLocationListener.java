/*
 * Turns a finished POI lookup into a map choice dialog, passing the point's latitude and longitude
 * as strings plus restaurant.rest, with the map list from the order activity. A null POI shows
 * nothing, and the int argument is not used.
 */
package com.lanvito.takeoutfood.adapter;

import com.amap.api.services.core.PoiItem;
import com.lanvito.takeoutfood.bean.Restaurant;
import com.lanvito.takeoutfood.listener.GidSearchListener;
import com.lanvito.takeoutfood.utils.LocationHelper;

class RestaurantLocationListener implements GidSearchListener {
    final ApplyStoreResListAdapter.PackageResItem item;
    final Restaurant restaurant;
    RestaurantLocationListener(ApplyStoreResListAdapter.PackageResItem item, Restaurant restaurant) {
        this.item = item;
        this.restaurant = restaurant;
    }


    @Override
    public void onAddressByGidSearchEnd(PoiItem poiItem, int i) {
        if (poiItem != null) {
            // Coordinates become strings through concatenation, in Double.toString form.
            LocationHelper.showChoiceDialog(item.outer.orderActivity.maplist, item.context, poiItem.getLatLonPoint().getLatitude() + "",
                    poiItem.getLatLonPoint().getLongitude() + "", restaurant.rest);
        }
    }
}
