/*
 * Uses one loaded poster bitmap twice: shown as is in the poster view, and passed through the
 * activity's doBlurImage to become the top section's background.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.graphics.Bitmap;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.lanvito.takeoutfood.utils.BitmapUtils;

class MoviesPosterBitmapTarget extends SimpleTarget<Bitmap> {
    final MoviesOrderDetail activity;

    MoviesPosterBitmapTarget(MoviesOrderDetail moviesOrderDetail) {
        activity = moviesOrderDetail;
    }

    @Override
    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> transition) {
        activity.mMoviesPoster.setImageBitmap(resource);

        activity.top_main_view.setBackground(BitmapUtils.toDrawable(activity.doBlurImage(resource)));
    }
}
