package com.lanvito.takeoutfood.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Glide target that clears the item's image view while loading, so a recycled row drops the
 * previous image, then puts the loaded bitmap in without resizing anything.
 */
class ImageBitmapTarget extends SimpleTarget<Bitmap> {


    final ImageListAdapter.ImageItem item;
    ImageBitmapTarget(ImageListAdapter.ImageItem item) {
        this.item = item;
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        item.imageView.setImageDrawable(placeholder);
    }

    @Override
    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
        item.imageView.setImageBitmap(bitmap);
    }
}
