package com.lanvito.takeoutfood.ui.activity;

import android.graphics.Bitmap;

import com.bumptech.glide.request.a.c_2;
import com.bumptech.glide.request.b.g;
import com.lanvito.takeoutfood.utils.BitmapUtils;

/**
 * Receives the loaded restaurant bitmap and shows it as restIcon's background drawable.
 */
class RestaurantIconTarget extends g<Bitmap>
{
    final RestaurantDetailsActivity activity;

    RestaurantIconTarget(RestaurantDetailsActivity activity)
    {
        super();
        this.activity = activity;
    }


    @Override
    public void onResourceReady(Bitmap bitmap, c_2<? super Bitmap> transition)
    {
        activity.restIcon.setBackground(BitmapUtils.toDrawable(bitmap));
    }
}
