/*
 * Callback delivering one AMap PoiItem and the result code of its lookup.
 */
package com.lanvito.takeoutfood.listener;

import com.amap.api.services.core.PoiItem;

public interface GidSearchListener {
    void onAddressByGidSearchEnd(PoiItem poiItem, int rCode);
}
