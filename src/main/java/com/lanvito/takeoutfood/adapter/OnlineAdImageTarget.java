package com.lanvito.takeoutfood.adapter;

import android.graphics.Bitmap;

import com.bumptech.glide.request.a.c_2;
import com.bumptech.glide.request.b.g;

/**
 * The bitmap passed to onResourceReady is set directly on the one-item view's ivImage.
 */
class OnlineAdImageTarget extends g<Bitmap> {
    final OnlineAdListAdapter.OneItemView view;

    OnlineAdImageTarget(OnlineAdListAdapter.OneItemView view) {
        this.view = view;
    }

    @Override
    public void onResourceReady(Bitmap resource, c_2<? super Bitmap> transition) {
        view.ivImage.setImageBitmap(resource);
    }
}
