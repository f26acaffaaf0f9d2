/*
 * Glide bitmap target for the second image slot of a two-picture ad row. The loaded bitmap goes
 * onto ivImage2, alongside OnlineAdPrimaryImageTarget, which fills ivImage.
 */
package com.lanvito.takeoutfood.adapter;

import android.graphics.Bitmap;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

class OnlineAdSecondaryImageTarget extends SimpleTarget<Bitmap> {
    final OnlineAdListAdapter.TwoItemView itemView;

    OnlineAdSecondaryImageTarget(OnlineAdListAdapter.TwoItemView view) {
        super();
        this.itemView = view;
    }

    @Override
    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> transition) {
        itemView.ivImage2.setImageBitmap(resource);
    }
}
