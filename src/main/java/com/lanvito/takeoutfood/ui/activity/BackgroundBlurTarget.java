/*
 * Glide target that takes a loaded bitmap, turns it into a drawable through BitmapUtils, and sets
 * that drawable as the background of the ImageView given at construction.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.lanvito.takeoutfood.utils.BitmapUtils;

class BackgroundBlurTarget extends SimpleTarget<Bitmap> {
    final ShareBitmapTarget parent;
    /**
     * Only the background of this view changes; its image content is left as it is.
     */
    final ImageView view;

    BackgroundBlurTarget(ShareBitmapTarget parent, ImageView view) {
        this.parent = parent;
        this.view = view;
    }

    @Override
    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> transition) {
        this.view.setBackground(BitmapUtils.toDrawable(resource));
    }
}
