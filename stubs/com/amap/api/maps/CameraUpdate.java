/* Stand-in for the AMap 3D map (com.amap.api.maps): its renderer is native, so this is a plain view that keeps the markers and camera the code sets; only the members this app calls. */
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

/** A camera move: to a point and zoom, to a zoom, or to fit a box inside the view's padding. */
public final class CameraUpdate {
    final LatLng target;
    final Float zoom;
    final LatLngBounds bounds;
    final int[] padding;

    CameraUpdate(LatLng target, Float zoom, LatLngBounds bounds, int[] padding) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding;
    }
}
