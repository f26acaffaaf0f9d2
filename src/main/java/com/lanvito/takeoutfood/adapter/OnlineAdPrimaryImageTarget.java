package com.lanvito.takeoutfood.adapter;

import android.graphics.Bitmap;

import com.bumptech.glide.request.a.c_2;
import com.bumptech.glide.request.b.g;

/**
 * Sets the bitmap on the two-item view's ivImage. The secondary target fills ivImage2 instead.
 */
class OnlineAdPrimaryImageTarget extends g<Bitmap> {
    final OnlineAdListAdapter.TwoItemView itemView;

    OnlineAdPrimaryImageTarget(OnlineAdListAdapter.TwoItemView view) {
        super();
        this.itemView = view;
    }

    @Override
    public void onResourceReady(Bitmap resource, c_2<? super Bitmap> transition) {
        itemView.ivImage.setImageBitmap(resource);
    }
}
