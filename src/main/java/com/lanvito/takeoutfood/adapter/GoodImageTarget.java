package com.lanvito.takeoutfood.adapter;

import android.graphics.Bitmap;

import com.bumptech.glide.request.a.c_2;
import com.bumptech.glide.request.b.g;

/**
 * Puts the loaded bitmap into the goods image view once it is ready.
 */
class GoodImageTarget extends g<Bitmap> {
    final GoodListAdapter.OneItemView view;

    GoodImageTarget(GoodListAdapter.OneItemView view) {
        this.view = view;
    }

    @Override
    public void onResourceReady(Bitmap resource, c_2<? super Bitmap> transition) {
        view.goodImage.setImageBitmap(resource);
    }
}
