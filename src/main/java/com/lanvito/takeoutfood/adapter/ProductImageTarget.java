package com.lanvito.takeoutfood.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Glide target that shows the placeholder in the row's image view while loading, so a recycled row
 * drops the previous item's picture, then puts the loaded bitmap straight in; the passed animation
 * is never used.
 */
class ProductImageTarget extends SimpleTarget<Bitmap> {
    final ProductsListAdapter.OneItemView viewHolder;

    ProductImageTarget(ProductsListAdapter.OneItemView viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        viewHolder.ivImage.setImageDrawable(placeholder);
    }

    @Override
    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
        viewHolder.ivImage.setImageBitmap(resource);
    }
}
