package com.lanvito.takeoutfood.adapter;

import android.graphics.Bitmap;

import com.bumptech.glide.request.a.c_2;
import com.bumptech.glide.request.b.g;

/**
 * Glide target that puts the loaded bitmap into the item's image view without resizing anything.
 */
class ImageBitmapTarget extends g<Bitmap> {


    final ImageListAdapter.ImageItem item;
    ImageBitmapTarget(ImageListAdapter.ImageItem item) {
        this.item = item;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, c_2<? super Bitmap> glideAnimation) {
        item.imageView.setImageBitmap(bitmap);
    }
}
