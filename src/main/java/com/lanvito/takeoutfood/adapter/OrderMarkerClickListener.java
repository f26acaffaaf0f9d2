/*
 * Map marker click handler that returns true for every marker. It reports each click as handled
 * but takes no action of its own.
 */
package com.lanvito.takeoutfood.adapter;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;

class OrderMarkerClickListener implements AMap.OnMarkerClickListener {
    final AllOrderListAdapter adapter;

    OrderMarkerClickListener(AllOrderListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return true;
    }
}
