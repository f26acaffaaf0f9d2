/*
 * An AMap TextureMapView whose dispatchTouchEvent returns false without calling super. As a
 * result, touch events never reach the map or its own onTouchEvent, and each one is reported as
 * unconsumed, which leaves it to the parent views. The onTouchEvent override only delegates to the
 * superclass.
 */
package com.lanvito.takeoutfood.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.TextureMapView;

public class QMapView extends TextureMapView {
    public QMapView(Context context) {
        super(context);
    }

    public QMapView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }


    public QMapView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    public QMapView(Context context, AMapOptions aMapOptions) {
        super(context, aMapOptions);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        return super.onTouchEvent(motionEvent);
    }
}
