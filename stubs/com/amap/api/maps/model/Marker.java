/* Stand-in for the AMap 3D map (com.amap.api.maps): its renderer is native, so this is a plain view that keeps the markers and camera the code sets; only the members this app calls. */
package com.amap.api.maps.model;

/** A marker on a map: where, its texts and image, and whether its info window shows. */
public final class Marker {
    /** What the map does when a marker changes. */
    public interface Owner {
        void onMarkerRemoved(Marker marker);

        void onMarkerChanged(Marker marker);
    }

    private final Owner owner;
    private final LatLng position;
    private final String title;
    private final String snippet;
    private final BitmapDescriptor icon;
    private final boolean infoWindowEnable;
    private boolean infoWindowShown;
    private boolean removed;

    public Marker(Owner owner, MarkerOptions options) {
        this.owner = owner;
        this.position = options.position;
        this.title = options.title;
        this.snippet = options.snippet;
        this.icon = options.icon;
        this.infoWindowEnable = options.infoWindowEnable;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public boolean isInfoWindowEnable() {
        return infoWindowEnable;
    }

    public void showInfoWindow() {
        if (infoWindowEnable && !removed) {
            infoWindowShown = true;
            owner.onMarkerChanged(this);
        }
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public void remove() {
        if (!removed) {
            removed = true;
            infoWindowShown = false;
            owner.onMarkerRemoved(this);
        }
    }
}
