// Replacement for AMap search (com.amap.api:search 7.9.0), whose place search needs AMap's servers: it searches a
// small place list held by the backend stand-in's data (seed.json). Only the members this app calls.
package com.amap.api.services.core;

public class LatLonPoint {
    private double latitude;
    private double longitude;

    public LatLonPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public String toString() {
        return latitude + "," + longitude;
    }
}
