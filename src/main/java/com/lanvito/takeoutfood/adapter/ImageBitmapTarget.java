package com.lanvito.takeoutfood.adapter;

import android.graphics.Bitmap;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Glide target that puts the loaded bitmap into the item's image view without resizing anything.
 */
class ImageBitmapTarget extends SimpleTarget<Bitmap> {


    final ImageListAdapter.ImageItem item;
    ImageBitmapTarget(ImageListAdapter.ImageItem item) {
        this.item = item;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
        item.imageView.setImageBitmap(bitmap);
    }
}
