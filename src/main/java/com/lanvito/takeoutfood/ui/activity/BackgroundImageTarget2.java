/*
 * Glide target that loads a bitmap and shows it as the background of the held ImageView, after
 * converting it to a Drawable through BitmapUtils.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.lanvito.takeoutfood.utils.BitmapUtils;

class BackgroundImageTarget2 extends SimpleTarget<Bitmap> {
   final ImageView imageView;
final ShareBitmapTarget owner;

    BackgroundImageTarget2(ShareBitmapTarget owner, ImageView imageHead) {
        super();
        this.owner = owner;
        this.imageView = imageHead;
    }

    @Override
    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
        // This sets the background rather than the image source, so any image content the view has
        // is drawn on top of the loaded bitmap.
        imageView.setBackground(BitmapUtils.toDrawable(resource));
    }
}
