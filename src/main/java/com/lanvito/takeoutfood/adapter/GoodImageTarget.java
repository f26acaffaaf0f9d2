package com.lanvito.takeoutfood.adapter;

import android.graphics.Bitmap;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Puts the loaded bitmap into the goods image view once it is ready.
 */
class GoodImageTarget extends SimpleTarget<Bitmap> {
    final GoodListAdapter.OneItemView view;

    GoodImageTarget(GoodListAdapter.OneItemView view) {
        this.view = view;
    }

    @Override
    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> transition) {
        view.goodImage.setImageBitmap(resource);
    }
}
