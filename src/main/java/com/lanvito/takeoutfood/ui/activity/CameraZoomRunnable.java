/*
 * Runnable that moves the order detail map camera, through the activity's aMap, straight to zoom
 * level 16 without animating.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.amap.api.maps.CameraUpdateFactory;

class CameraZoomRunnable implements Runnable {
    final OrderDetailActivity activity;

    CameraZoomRunnable(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
    }
}
