// Replacement for AMap search (com.amap.api:search 7.9.0), whose place search needs AMap's servers: it searches a
// small place list held by the backend stand-in's data (seed.json). Only the members this app calls.
package com.amap.api.services.geocoder;

import android.content.Context;

/** Geocoding; the app only registers its listener, and asks for no search. */
public class GeocodeSearch {
    private OnGeocodeSearchListener listener;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }
}
