package com.lanvito.takeoutfood.adapter;

import android.graphics.Bitmap;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Glide target that puts the loaded bitmap straight into the row's image view; the passed
 * animation is never used.
 */
class ProductImageTarget extends SimpleTarget<Bitmap> {
    final ProductsListAdapter.OneItemView viewHolder;

    ProductImageTarget(ProductsListAdapter.OneItemView viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
        viewHolder.ivImage.setImageBitmap(resource);
    }
}
