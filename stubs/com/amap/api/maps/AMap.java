/* Stand-in for the AMap 3D map (com.amap.api.maps): its renderer is native, so this is a plain view that keeps the markers and camera the code sets; only the members this app calls. */
package com.amap.api.maps;

import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The map's state: camera (target and zoom, Web Mercator), markers, settings and listeners. The
 * view it belongs to draws the markers where the camera puts them and reports taps and drags.
 */
public final class AMap implements Marker.Owner {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final String CHINESE = "zh_cn";
    public static final String ENGLISH = "en";
    private static final float MIN_ZOOM = 3f;
    private static final float MAX_ZOOM_LIMIT = 20f;
    private float maxZoom = MAX_ZOOM_LIMIT;

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    private final MapFrame view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10f, 0f, 0f);
    private int mapType = MAP_TYPE_NORMAL;
    private String mapLanguage = CHINESE;
    private boolean myLocationEnabled;
    private OnCameraChangeListener onCameraChangeListener;
    private InfoWindowAdapter infoWindowAdapter;
    private OnMarkerClickListener onMarkerClickListener;
    private OnMapClickListener onMapClickListener;
    private CameraUpdate pending;

    AMap(MapFrame view) {
        this.view = view;
    }

    /**
     * Map type, language and the my-location flag are only stored in this stub and nothing reads
     * them, so the view draws no satellite tiles and no location layer, unlike AMap, where these
     * calls change what the map shows.
     */
    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    public void setMapLanguage(String language) {
        this.mapLanguage = language;
    }

    public void setMyLocationEnabled(boolean enabled) {
        this.myLocationEnabled = enabled;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void moveCamera(CameraUpdate update) {
        apply(update);
    }

    /**
     * This jumps straight to the new camera, exactly as moveCamera does, and calls
     * onCameraChangeFinish before returning; AMap instead animates the move over time and reports
     * the finish when the animation ends.
     */
    public void animateCamera(CameraUpdate update) {
        apply(update);
    }

    public void setMaxZoomLevel(float zoomLevel) {
        maxZoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM_LIMIT, zoomLevel));
    }

    /** Removes every marker. */
    public void clear() {
        markers.clear();
        view.onMarkersChanged();
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        view.onMarkersChanged();
        return marker;
    }

    /** The markers inside the view's area. */
    public List<Marker> getMapScreenMarkers() {
        List<Marker> onScreen = new ArrayList<>();
        for (Marker marker : markers) {
            float[] point = toScreen(marker.getPosition());
            if (point[0] >= 0 && point[0] <= view.getWidth() && point[1] >= 0 && point[1] <= view.getHeight()) {
                onScreen.add(marker);
            }
        }
        return onScreen;
    }

    List<Marker> markers() {
        return Collections.unmodifiableList(markers);
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        this.onCameraChangeListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        this.infoWindowAdapter = adapter;
    }

    InfoWindowAdapter getInfoWindowAdapter() {
        return infoWindowAdapter;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.onMarkerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        this.onMapClickListener = listener;
    }

    @Override
    public void onMarkerRemoved(Marker marker) {
        markers.remove(marker);
        view.onMarkersChanged();
    }

    @Override
    public void onMarkerChanged(Marker marker) {
        view.onMarkersChanged();
    }

    private void apply(CameraUpdate update) {
        if (update.bounds != null && (view.getWidth() == 0 || view.getHeight() == 0)) {
            pending = update;
            return;
        }
        LatLng target = update.target != null ? update.target : camera.target;
        float zoom = update.zoom != null ? update.zoom : camera.zoom;
        if (update.bounds != null) {
            LatLngBounds bounds = update.bounds;
            int[] padding = update.padding;
            double width = Math.max(1, view.getWidth() - padding[0] - padding[1]);
            double height = Math.max(1, view.getHeight() - padding[2] - padding[3]);
            double dx = Math.abs(worldX(bounds.northeast.longitude) - worldX(bounds.southwest.longitude));
            double dy = Math.abs(worldY(bounds.southwest.latitude) - worldY(bounds.northeast.latitude));
            double scale = Math.min(dx == 0 ? Double.MAX_VALUE : width / dx, dy == 0 ? Double.MAX_VALUE : height / dy);
            zoom = scale == Double.MAX_VALUE ? maxZoom : (float) (Math.log(scale / (256 * view.density())) / Math.log(2));
            double centerX = (worldX(bounds.southwest.longitude) + worldX(bounds.northeast.longitude)) / 2;
            double centerY = (worldY(bounds.southwest.latitude) + worldY(bounds.northeast.latitude)) / 2;
            target = fromWorld(centerX, centerY);
        }
        setCamera(target, zoom);
        if (onCameraChangeListener != null) {
            onCameraChangeListener.onCameraChangeFinish(camera);
        }
    }

    void onSizeKnown() {
        if (pending != null) {
            CameraUpdate update = pending;
            pending = null;
            apply(update);
        }
    }

    private void setCamera(LatLng target, float zoom) {
        camera = new CameraPosition(target, Math.max(MIN_ZOOM, Math.min(maxZoom, zoom)), camera.tilt, camera.bearing);
        if (onCameraChangeListener != null) {
            onCameraChangeListener.onCameraChange(camera);
        }
        view.onMarkersChanged();
    }

    /** A drag of the map by (dx, dy) pixels; finished tells the listener the move is over. */
    void panBy(float dx, float dy, boolean finished) {
        if (dx != 0 || dy != 0) {
            double scale = 256 * view.density() * Math.pow(2, camera.zoom);
            double x = worldX(camera.target.longitude) - dx / scale;
            double y = worldY(camera.target.latitude) - dy / scale;
            setCamera(fromWorld(x, y), camera.zoom);
        }
        if (finished && onCameraChangeListener != null) {
            onCameraChangeListener.onCameraChangeFinish(camera);
        }
    }

    /** A tap at (x, y): the marker there, else the map point. */
    void tap(float x, float y) {
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            float[] point = toScreen(marker.getPosition());
            float half = Math.max(24 * view.density(), marker.getIcon() == null ? 0 : marker.getIcon().getWidth() / 2f);
            float height = Math.max(48 * view.density(), marker.getIcon() == null ? 0 : marker.getIcon().getHeight());
            if (x >= point[0] - half && x <= point[0] + half && y >= point[1] - height && y <= point[1]) {
                boolean handled = onMarkerClickListener != null && onMarkerClickListener.onMarkerClick(marker);
                if (!handled) {
                    marker.showInfoWindow();
                }
                return;
            }
        }
        if (onMapClickListener != null) {
            onMapClickListener.onMapClick(fromScreen(x, y));
        }
    }

    /**
     * The projection here is flat Web Mercator from target and zoom alone; camera.tilt and
     * camera.bearing are carried along but never applied, while AMap's 3D renderer tilts and
     * rotates the view by them.
     */
    float[] toScreen(LatLng point) {
        double scale = 256 * view.density() * Math.pow(2, camera.zoom);
        double x = (worldX(point.longitude) - worldX(camera.target.longitude)) * scale + view.getWidth() / 2.0;
        double y = (worldY(point.latitude) - worldY(camera.target.latitude)) * scale + view.getHeight() / 2.0;
        return new float[]{(float) x, (float) y};
    }

    LatLng fromScreen(float x, float y) {
        double scale = 256 * view.density() * Math.pow(2, camera.zoom);
        return fromWorld(worldX(camera.target.longitude) + (x - view.getWidth() / 2.0) / scale,
                worldY(camera.target.latitude) + (y - view.getHeight() / 2.0) / scale);
    }

    private static double worldX(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    private static double worldY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.05112878, Math.min(85.05112878, latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    private static LatLng fromWorld(double x, double y) {
        double longitude = x * 360.0 - 180.0;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
        return new LatLng(latitude, longitude);
    }
}
