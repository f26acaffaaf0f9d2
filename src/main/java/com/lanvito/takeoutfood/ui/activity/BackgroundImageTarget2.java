package com.lanvito.takeoutfood.ui.activity;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.request.a.c_2;
import com.bumptech.glide.request.b.g;
import com.lanvito.takeoutfood.utils.BitmapUtils;

class BackgroundImageTarget2 extends g<Bitmap> {
   final ImageView imageView;
final ShareBitmapTarget owner;

    BackgroundImageTarget2(ShareBitmapTarget owner, ImageView imageHead) {
        super();
        this.owner = owner;
        this.imageView = imageHead;
    }

    /**
     * The bitmap becomes the view's background, not its image content, so any src set on the
     * ImageView draws on top.
     */
    @Override
    public void onResourceReady(Bitmap resource, c_2<? super Bitmap> glideAnimation) {
        imageView.setBackground(BitmapUtils.toDrawable(resource));
    }
}
