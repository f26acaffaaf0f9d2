// Stand-in for AMap location (com.amap.api:location 5.3.1), whose positioning service and reverse geocoding need
// AMap's servers: fixes come from the framework's LocationManager (which a Robolectric run sets), the city from
// android.location.Geocoder or else the backend stand-in's city list. Only the members this app calls.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
