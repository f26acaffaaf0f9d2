/*
 * Takes the result of a POI search and hands its first POI, with the search's result code, to a
 * GidSearchListener. Nothing is passed on when the result is null, when it has no POI list, or
 * when no POI in the list has a non-empty id.
 */
package com.lanvito.takeoutfood.utils;

import android.text.TextUtils;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.lanvito.takeoutfood.listener.AddressSearchListener;
import com.lanvito.takeoutfood.listener.GidSearchListener;

import java.util.ArrayList;

class AddressGidSearchListener implements AddressSearchListener {
    final LocationHelper helper;
    final GidSearchListener listener;

    AddressGidSearchListener(LocationHelper helper, GidSearchListener gidSearchListener) {
        this.helper = helper;
        this.listener = gidSearchListener;
    }

    @Override
    public void onAddressSearchEnd(PoiResult poiResult, int rCode) {
        if (poiResult != null) {
            ArrayList<PoiItem> poiItems = poiResult.getPois();

            if (poiItems == null || poiItems.size() <= 0) return;

            // Once any item has a non-empty POI id, the list's first item is passed on, even if
            // that first item has no id itself. The break makes the listener fire at most once.
            for (PoiItem item : poiItems) {
                if(!TextUtils.isEmpty(item.getPoiId())) {
                    PoiItem poiItem = poiItems.get(0);
                    listener.onAddressByGidSearchEnd(poiItem, rCode);
                    break;
                }
            }
        }
    }
}
