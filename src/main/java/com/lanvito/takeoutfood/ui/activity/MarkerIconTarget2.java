/*
 * Glide target that turns a loaded icon into the restaurant marker on OrderDetailActivity's map.
 * On success or failure it puts the icon, or the default marker image, into imageView. It then
 * renders view to a BitmapDescriptor and adds a marker at resLatLng with the given title. The info
 * window is enabled and opened only when the activity has no deliveryLatLng.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.lanvito.takeoutfood.R;

/**
 * marker图标.
 *
 */
class MarkerIconTarget2 extends SimpleTarget<GlideDrawable> {

    final OrderDetailActivity activity;

    final ImageView imageView;
    final View view;
    final String title;

    MarkerIconTarget2(
            OrderDetailActivity orderDetailActivity,
            ImageView imageView,
            View view,
            String title) {
        activity = orderDetailActivity;
        this.imageView = imageView;
        this.view = view;
        this.title = title;
    }

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        // The failure path repeats the success path with the default icon, so a broken image URL
        // still yields a marker on the map.
        super.onLoadFailed(e, errorDrawable);
        imageView.setImageResource(R.drawable.marker_default_icon);
        // fromView renders view as it is at this moment, so the image is set first; a later change
        // to imageView would not reach the marker.
        BitmapDescriptor bd = BitmapDescriptorFactory.fromView(view);
        MarkerOptions options = new MarkerOptions();
        options.position(activity.resLatLng);
        options.title(title);
        options.icon(bd);
        // With no delivery point the title window is enabled and opened at once; once
        // deliveryLatLng is set it is disabled.
        if (activity.deliveryLatLng == null) {
            options.infoWindowEnable(true);
        } else {
            options.infoWindowEnable(false);
        }
        // addMarker returns the marker needed to call showInfoWindow; opening works only on a
        // marker already on the map.
        Marker m = activity.aMap.addMarker(options);
        if (activity.deliveryLatLng == null) {
            m.showInfoWindow();
        }
    }

    @Override
    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
        // A null drawable falls back to the same default icon used on failure.
        if (resource != null) {
            imageView.setImageDrawable(resource);
        } else {
            imageView.setImageResource(R.drawable.marker_default_icon);
        }
        BitmapDescriptor bd = BitmapDescriptorFactory.fromView(view);
        MarkerOptions options = new MarkerOptions();
        options.position(activity.resLatLng);
        options.title(title);
        options.icon(bd);
        if (activity.deliveryLatLng == null) {
            options.infoWindowEnable(true);
        } else {
            options.infoWindowEnable(false);
        }
        Marker m = activity.aMap.addMarker(options);
        if (activity.deliveryLatLng == null) {
            m.showInfoWindow();
        }
    }
}
