/*
 * Glide bitmap target for the first image slot of a two-picture ad row. The loaded bitmap goes
 * onto ivImage, while OnlineAdSecondaryImageTarget fills ivImage2 of the same row.
 */
package com.lanvito.takeoutfood.adapter;

import android.graphics.Bitmap;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

class OnlineAdPrimaryImageTarget extends SimpleTarget<Bitmap> {
    final OnlineAdListAdapter.TwoItemView itemView;

    OnlineAdPrimaryImageTarget(OnlineAdListAdapter.TwoItemView view) {
        super();
        this.itemView = view;
    }

    @Override
    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> transition) {
        itemView.ivImage.setImageBitmap(resource);
    }
}
