package com.lanvito.takeoutfood.ui.activity;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.request.a.c_2;
import com.bumptech.glide.request.b.g;
import com.lanvito.takeoutfood.utils.BitmapUtils;

class BlurBackgroundTarget extends g<Bitmap> {

    final ShareImageTarget host;
    final ImageView imageView;

    BlurBackgroundTarget(ShareImageTarget shareImageTarget, ImageView viewFinal) {
        host = shareImageTarget;
        imageView = viewFinal;
    }

    @Override
    public void onResourceReady(Bitmap resource, c_2<? super Bitmap> transition) {
        imageView.setBackground(BitmapUtils.toDrawable(resource));
    }
}
