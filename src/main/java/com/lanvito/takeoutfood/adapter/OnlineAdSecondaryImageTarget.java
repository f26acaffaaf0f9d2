package com.lanvito.takeoutfood.adapter;

import android.graphics.Bitmap;

import com.bumptech.glide.request.a.c_2;
import com.bumptech.glide.request.b.g;

/**
 * Sets the bitmap on the two-item view's ivImage2. The primary target fills ivImage.
 */
class OnlineAdSecondaryImageTarget extends g<Bitmap> {
    final OnlineAdListAdapter.TwoItemView itemView;

    OnlineAdSecondaryImageTarget(OnlineAdListAdapter.TwoItemView view) {
        super();
        this.itemView = view;
    }

    @Override
    public void onResourceReady(Bitmap resource, c_2<? super Bitmap> transition) {
        itemView.ivImage2.setImageBitmap(resource);
    }
}
