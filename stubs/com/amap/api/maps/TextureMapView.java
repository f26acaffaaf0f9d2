/* Stand-in for the AMap 3D map (com.amap.api.maps): its renderer is native, so this is a plain view that keeps the markers and camera the code sets; only the members this app calls. */
package com.amap.api.maps;

import android.content.Context;
import android.util.AttributeSet;

/** The map view: see MapFrame for what it shows and how it answers touches. */
public class TextureMapView extends MapFrame {
    public TextureMapView(Context context) {
        super(context, null, 0);
    }

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public TextureMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TextureMapView(Context context, AMapOptions options) {
        super(context, null, 0);
    }
}
