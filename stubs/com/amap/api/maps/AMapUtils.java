/* Stand-in for the AMap 3D map (com.amap.api.maps): its renderer is native, so this is a plain view that keeps the markers and camera the code sets; only the members this app calls. */
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public final class AMapUtils {
    /** The great-circle distance between two points, in metres. */
    public static float calculateLineDistance(LatLng from, LatLng to) {
        if (from == null || to == null) {
            return 0f;
        }
        double earthRadius = 6371008.8;
        double lat1 = Math.toRadians(from.latitude);
        double lat2 = Math.toRadians(to.latitude);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(to.longitude - from.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return (float) (2 * earthRadius * Math.asin(Math.min(1.0, Math.sqrt(h))));
    }
}
