/*
 * Glide target that fills a round avatar inside a marker layout and then adds a map marker at the
 * user's position. The RoundImageView is a child of view, and BitmapDescriptorFactory.fromView
 * turns the whole view into the marker icon. A successful load shows the loaded drawable; a failed
 * load or a null resource shows the icon_fwss_qh drawable. Either way one marker is added to
 * activity.aMap at activity.userLatLng.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.MarkerOptions;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.lanvito.takeoutfood.R;

import org.raphets.roundimageview.RoundImageView;

class MarkerIconTarget extends SimpleTarget<GlideDrawable> {
    final OrderDetailActivity activity;

    final RoundImageView imageView;
    final View view;

    MarkerIconTarget(OrderDetailActivity activity, RoundImageView imageView, View view) {
        this.activity = activity;
        this.imageView = imageView;
        this.view = view;
    }

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        super.onLoadFailed(e, errorDrawable);
        this.imageView.setImageResource(R.drawable.icon_fwss_qh);
        // fromView captures the view as it is at this moment, so the image must be set on
        // imageView before this call or the marker shows the old image.
        BitmapDescriptor mIcon_normal = BitmapDescriptorFactory.fromView(this.view);
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(this.activity.userLatLng);
        markerOptions.icon(mIcon_normal);
        this.activity.aMap.addMarker(markerOptions);
    }

    @Override
    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> transition) {
        // A null resource falls back to the same drawable that a failed load uses.
        if (resource != null) {
            this.imageView.setImageDrawable(resource);
        } else {
            this.imageView.setImageResource(R.drawable.icon_fwss_qh);
        }
        BitmapDescriptor mIcon_normal = BitmapDescriptorFactory.fromView(this.view);
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(this.activity.userLatLng);
        markerOptions.icon(mIcon_normal);
        this.activity.aMap.addMarker(markerOptions);
    }
}
