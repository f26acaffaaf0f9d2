/* Stand-in for the AMap 3D map (com.amap.api.maps): its renderer is native, so this is a plain view that keeps the markers and camera the code sets; only the members this app calls. */
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.amap.api.maps.model.Marker;

/**
 * The plain map view shared by MapView and TextureMapView: a light background with the markers
 * drawn where the camera puts them and their info windows above them. A drag pans the camera and
 * a tap hits a marker or the map, when gestures are on.
 */
class MapFrame extends FrameLayout {
    private final AMap map;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;
    private float lastX;
    private float lastY;
    private float downX;
    private float downY;
    private boolean dragging;

    MapFrame(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        setBackgroundColor(Color.rgb(242, 239, 233));
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        map = new AMap(this);
        com.amap.api.maps.model.BitmapDescriptorFactory.setContext(context);
    }

    public AMap getMap() {
        return map;
    }

    /**
     * These lifecycle calls do nothing in this stub. In the AMap SDK they create, pause, resume
     * and release the map view's native renderer and must be called. Here the map draws and takes
     * touches whether or not they are called.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    float density() {
        return getResources().getDisplayMetrics().density;
    }

    void onMarkersChanged() {
        removeAllViews();
        AMap.InfoWindowAdapter adapter = map.getInfoWindowAdapter();
        for (Marker marker : map.markers()) {
            if (!marker.isInfoWindowShown()) {
                continue;
            }
            View window = adapter == null ? null : adapter.getInfoWindow(marker);
            if (window == null && adapter != null) {
                window = adapter.getInfoContents(marker);
            }
            if (window == null) {
                android.widget.TextView text = new android.widget.TextView(getContext());
                text.setBackgroundColor(Color.WHITE);
                text.setText(marker.getSnippet() == null ? marker.getTitle() : marker.getTitle() + "\n" + marker.getSnippet());
                window = text;
            }
            window.setTag(marker);
            addView(window, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        map.onSizeKnown();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Marker marker = (Marker) child.getTag();
            float[] point = map.toScreen(marker.getPosition());
            int iconHeight = marker.getIcon() == null ? (int) (16 * density()) : marker.getIcon().getHeight();
            int x = (int) point[0] - child.getMeasuredWidth() / 2;
            int y = (int) point[1] - iconHeight - child.getMeasuredHeight();
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Marker marker : map.markers()) {
            float[] point = map.toScreen(marker.getPosition());
            if (marker.getIcon() != null && marker.getIcon().getBitmap() != null) {
                canvas.drawBitmap(marker.getIcon().getBitmap(), point[0] - marker.getIcon().getWidth() / 2f,
                        point[1] - marker.getIcon().getHeight(), paint);
            } else {
                // A marker with no image is a plain red circle here, where the SDK draws its
                // default pin.
                paint.setColor(Color.rgb(230, 60, 50));
                canvas.drawCircle(point[0], point[1] - 8 * density(), 8 * density(), paint);
            }
        }
    }

    /**
     * Only one-finger drags and taps are handled here. Pinch and other multi-touch gestures, which
     * zoom or turn the SDK's map, do nothing in this stub.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!map.getUiSettings().allGesturesEnabled) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = downX = event.getX();
                lastY = downY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    map.panBy(event.getX() - lastX, event.getY() - lastY, false);
                    lastX = event.getX();
                    lastY = event.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    map.panBy(event.getX() - lastX, event.getY() - lastY, true);
                } else {
                    map.tap(event.getX(), event.getY());
                }
                dragging = false;
                return true;
            default:
                return true;
        }
    }
}
