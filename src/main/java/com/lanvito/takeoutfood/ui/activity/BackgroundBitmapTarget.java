/*
 * Receives a bitmap loaded by Glide and sets it, converted to a drawable, as the background of the
 * image view it was built with, not as that view's image content.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.lanvito.takeoutfood.utils.BitmapUtils;

class BackgroundBitmapTarget extends SimpleTarget<Bitmap> {
    final ShareViewTarget parent;
    final ImageView view;

    BackgroundBitmapTarget(ShareViewTarget shareViewTarget, ImageView imageView) {
        parent = shareViewTarget;
        view = imageView;
    }

    @Override
    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> transition) {
        view.setBackground(BitmapUtils.toDrawable(resource));
    }
}
