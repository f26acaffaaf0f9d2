// Stand-in for AMap location (com.amap.api:location 5.3.1), whose positioning service and reverse geocoding need
// AMap's servers: fixes come from the framework's LocationManager (which a Robolectric run sets), the city from
// android.location.Geocoder or else the backend stand-in's city list. Only the members this app calls.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Locale;

/**
 * Locates through LocationManager: the newest last-known fix of the enabled providers, else the next
 * update, else error 13 after the option's timeout. The city comes from the fix's extras ("citycode"),
 * else from the Geocoder address (locality, extras' "citycode"), else from the backend stand-in's
 * city list (the nearest centre within its radius).
 */
public class AMapLocationClient {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            handler.removeCallbacks(timeout);
            deliver(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    private final Runnable timeout = new Runnable() {
        @Override
        public void run() {
            fail(AMapLocation.ERROR_CODE_FAILURE_NOWIFIANDAP, "no fix from any location provider");
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        stopLocation();
        started = true;
        if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            handler.post(() -> fail(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "no location permission"));
            return;
        }
        // option.locationMode and option.wifiScan are never read here: every enabled provider is
        // used whatever the mode, whereas AMap uses only GPS for Device_Sensors and only network
        // positioning for Battery_Saving.
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location last = null;
        for (String provider : manager.getProviders(true)) {
            Location candidate = null;
            try {
                candidate = manager.getLastKnownLocation(provider);
            } catch (SecurityException ignored) {
                // e.g. the GPS provider with only coarse permission
            }
            if (candidate != null && (last == null || candidate.getTime() > last.getTime())) {
                last = candidate;
            }
        }
        if (last != null) {
            final Location fix = last;
            handler.post(() -> deliver(fix));
            if (option.onceLocation) {
                return;
            }
        }
        for (String provider : manager.getProviders(true)) {
            try {
                manager.requestLocationUpdates(provider, option.onceLocation ? 0 : option.interval, 0, updates, Looper.getMainLooper());
            } catch (SecurityException | IllegalArgumentException ignored) {
                // a provider this app may not use
            }
        }
        if (last == null) {
            handler.postDelayed(timeout, option.httpTimeOut);
        }
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(timeout);
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager != null) {
            manager.removeUpdates(updates);
        }
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void deliver(Location fix) {
        if (!started) {
            return;
        }
        if (option.onceLocation) {
            stopLocation();
        }
        if (!option.mockEnable && fix.isFromMockProvider()) {
            fail(AMapLocation.ERROR_CODE_FAILURE_SIMULATION_LOCATION, "mock location refused");
            return;
        }
        AMapLocation location = new AMapLocation(fix);
        if (fix.getExtras() != null && fix.getExtras().getString("citycode") != null) {
            location.setCityCode(fix.getExtras().getString("citycode"));
        }
        if (option.needAddress && Geocoder.isPresent()) {
            try {
                List<Address> found = new Geocoder(context, Locale.getDefault())
                        .getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
                if (found != null && !found.isEmpty()) {
                    Address address = found.get(0);
                    location.setCity(address.getLocality() != null ? address.getLocality() : "");
                    if (address.getExtras() != null && address.getExtras().getString("citycode") != null) {
                        location.setCityCode(address.getExtras().getString("citycode"));
                    }
                    location.setAddress(address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : "");
                }
            } catch (Exception ignored) {
                // no address: the fix is still reported
            }
        }
        if (option.needAddress && location.getCityCode().isEmpty()) {
            String[] city = Cities.around(fix.getLatitude(), fix.getLongitude());
            if (city != null) {
                if (location.getCity().isEmpty()) {
                    location.setCity(city[0]);
                }
                location.setCityCode(city[1]);
            }
        }
        if (listener != null) {
            listener.onLocationChanged(location);
        }
    }

    private void fail(int code, String info) {
        if (option.onceLocation) {
            stopLocation();
        }
        AMapLocation location = new AMapLocation("lbs");
        location.setErrorCode(code);
        location.setErrorInfo(info);
        if (listener != null) {
            listener.onLocationChanged(location);
        }
    }
}
