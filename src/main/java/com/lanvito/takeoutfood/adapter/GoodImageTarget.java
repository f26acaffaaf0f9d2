package com.lanvito.takeoutfood.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Shows the placeholder in the goods image view while loading, so a recycled row drops the
 * previous item's picture, and puts the loaded bitmap in once it is ready.
 */
class GoodImageTarget extends SimpleTarget<Bitmap> {
    final GoodListAdapter.OneItemView view;

    GoodImageTarget(GoodListAdapter.OneItemView view) {
        this.view = view;
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        view.goodImage.setImageDrawable(placeholder);
    }

    @Override
    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> transition) {
        view.goodImage.setImageBitmap(resource);
    }
}
