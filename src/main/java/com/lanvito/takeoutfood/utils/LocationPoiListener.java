/*
 * Turns a POI search, run for a location fix, into an Address and reports it to the
 * LocationHelper's callback together with that fix. The first POI supplies the title, city name,
 * city id and code, road snippet and a "longitude,latitude" string. The current city is set only
 * when the POI has a city code. The address becomes the current and location landmark only when
 * the helper is enabled.
 */
package com.lanvito.takeoutfood.utils;

import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.lanvito.takeoutfood.bean.Address;
import com.lanvito.takeoutfood.listener.AddressSearchListener;

import java.util.ArrayList;

class LocationPoiListener implements AddressSearchListener {
    final LocationHelper helper;
    final AMapLocation location;

    LocationPoiListener(LocationHelper helper, AMapLocation aMapLocation) {
        this.helper = helper;
        this.location = aMapLocation;
    }

    @Override
    public void onAddressSearchEnd(PoiResult result, int rCode) {
        // result is used without a null check, so a null PoiResult throws NullPointerException
        // here.
        ArrayList<PoiItem> poiItems = result.getPois();
        if (poiItems != null && poiItems.size() > 0) {
            for (PoiItem item : poiItems) {
                // The first item is used once any item has a non-empty id. If the list is
                // non-empty but no item has an id, neither success nor error is reported.
                if(!TextUtils.isEmpty((item.getPoiId()))) {
                    PoiItem poiItem = poiItems.get(0);
                    Address address = new Address();
                    address.apartment = poiItem.getTitle();
                    address.city = CityManager.getCityNameById(poiItem.getCityCode());
                    address.cityCod = poiItem.getCityCode();
                    address.cityId = CityManager.getCityIdByCode(poiItem.getCityCode());
                    // Longitude comes first: a point at latitude 39.9, longitude 116.4 gives
                    // "116.4,39.9".
                    address.location = poiItem.getLatLonPoint().getLongitude() + "," + poiItem.getLatLonPoint().getLatitude();
                    if (!TextUtils.isEmpty((poiItem.getCityCode()))) {
                        AppCache.setCurrentCity(CityManager.getCityById(address.cityId));
                    }
                    address.addrRoad = poiItem.getSnippet();
                    address.location = poiItem.getLatLonPoint().getLongitude() + "," + poiItem.getLatLonPoint().getLatitude();
                    if (helper.enabled) {
                        AppCache.setCurrentLandmark(address);
                        AppCache.setLocationLandmark(address);
                    }
                    if (helper.locationCallback != null) {
                        helper.locationCallback.onLocationSucc(location, address);
                    }
                    // Stops after one address, so onLocationSucc fires at most once per result.
                    break;
                }
            }
        } else {
            // A missing or empty POI list reports an error with the fix in hand when a locationCallback
            // is set.
            if (helper.locationCallback != null) {
                helper.locationCallback.onLocationError(location);
            }
        }
    }
}
