/*
 * Glide target that, once the image has loaded, converts the bitmap to a Drawable through
 * BitmapUtils and sets it as the background of the restaurant icon view.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.graphics.Bitmap;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.lanvito.takeoutfood.utils.BitmapUtils;

class RestaurantIconTarget extends SimpleTarget<Bitmap>
{
    final RestaurantDetailsActivity activity;

    RestaurantIconTarget(RestaurantDetailsActivity activity)
    {
        super();
        this.activity = activity;
    }


    @Override
    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> transition)
    {
        // setBackground replaces any background the icon view had before.
        activity.restIcon.setBackground(BitmapUtils.toDrawable(bitmap));
    }
}
