/*
 * Supplies AMap with a custom info window for markers on OrderDetailActivity's map, inflated anew
 * for each call, showing the marker title or hiding the title view when the title is null or
 * empty.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lanvito.takeoutfood.R;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;

/**
 * 信息窗口适配器.
 *
 */
class OrderMarkerInfoWindowAdapter implements AMap.InfoWindowAdapter {

    final OrderDetailActivity activity;

    OrderMarkerInfoWindowAdapter(OrderDetailActivity orderDetailActivity) {
        activity = orderDetailActivity;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // The layout is inflated with no parent, since the map places the returned view itself.
        View infoWindow = LayoutInflater.from(activity)
                .inflate(R.layout.layout_marker_info_window, null);
        TextView tvTitle = infoWindow.findViewById(R.id.title);
        String name = marker.getTitle();
        if (!TextUtils.isEmpty(name)) {
            tvTitle.setText(name);
            tvTitle.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setVisibility(View.GONE);
        }
        return infoWindow;
    }

    /**
     * getInfoWindow already returns a complete view, so no separate contents view is given.
     */
    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }
}
