/*
 * Callback delivering an AMap POI search result together with its result code.
 */
package com.lanvito.takeoutfood.listener;

import com.amap.api.services.poisearch.PoiResult;

public interface AddressSearchListener {
    void onAddressSearchEnd(PoiResult result, int rCode);
}
