/*
 * Glide target that applies a loaded bitmap as the background of an ImageView on
 * RestaurantDetailsActivity.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.lanvito.takeoutfood.utils.BitmapUtils;

class RestaurantBackgroundTarget extends SimpleTarget<Bitmap> {
    final RestaurantDetailsActivity activity;

    final ImageView imageView;

    RestaurantBackgroundTarget(RestaurantDetailsActivity activity, ImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> transition) {
        // The bitmap becomes the background drawable through BitmapUtils.toDrawable, so any image
        // source set on the view draws on top of it.
        this.imageView.setBackground(BitmapUtils.toDrawable(resource));
    }
}
