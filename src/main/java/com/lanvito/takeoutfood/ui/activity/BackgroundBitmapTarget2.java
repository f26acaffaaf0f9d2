/*
 * Glide target that puts a loaded bitmap onto an ImageView as its background, not its image
 * source, for the share card built by ShareViewTarget.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.lanvito.takeoutfood.utils.BitmapUtils;

class BackgroundBitmapTarget2 extends SimpleTarget<Bitmap> {
    final ShareViewTarget parent;
    final ImageView imageView;

    BackgroundBitmapTarget2(ShareViewTarget target, ImageView imageView) {
        this.parent = target;
        this.imageView = imageView;
    }

    @Override
    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> transition) {
        // BitmapUtils.toDrawable wraps the bitmap so it can go through setBackground, and the
        // view's image source is left untouched.
        imageView.setBackground(BitmapUtils.toDrawable(resource));
    }
}
