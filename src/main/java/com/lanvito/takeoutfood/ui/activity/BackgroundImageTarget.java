/*
 * Glide target that turns the loaded bitmap into a drawable through BitmapUtils. It sets that
 * drawable as the background of the given ImageView, not as its image content.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.lanvito.takeoutfood.utils.BitmapUtils;

class BackgroundImageTarget extends SimpleTarget<Bitmap> {
    final ShareImageTarget host;
    final ImageView imageView;

    BackgroundImageTarget(ShareImageTarget host, ImageView imageView) {
        this.host = host;
        this.imageView = imageView;
    }

    @Override
    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
        imageView.setBackground(BitmapUtils.toDrawable(resource));
    }
}
