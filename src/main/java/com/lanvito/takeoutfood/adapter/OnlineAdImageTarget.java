/*
 * Glide bitmap target for a single-picture ad row. Once the bitmap has loaded, it is set straight
 * onto the row's ivImage and the transition argument is ignored.
 */
package com.lanvito.takeoutfood.adapter;

import android.graphics.Bitmap;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

class OnlineAdImageTarget extends SimpleTarget<Bitmap> {
    final OnlineAdListAdapter.OneItemView view;

    OnlineAdImageTarget(OnlineAdListAdapter.OneItemView view) {
        this.view = view;
    }

    @Override
    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> transition) {
        view.ivImage.setImageBitmap(resource);
    }
}
