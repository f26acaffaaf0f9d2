/*
 * Glide target that, once a bitmap has loaded, turns it into a drawable through BitmapUtils and
 * sets it as the held ImageView's background.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.lanvito.takeoutfood.utils.BitmapUtils;

class BlurBackgroundTarget extends SimpleTarget<Bitmap> {

    final ShareImageTarget host;
    final ImageView imageView;

    BlurBackgroundTarget(ShareImageTarget shareImageTarget, ImageView viewFinal) {
        host = shareImageTarget;
        imageView = viewFinal;
    }

    @Override
    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> transition) {
        // Sets the background rather than the image content, so whatever src the view shows stays
        // drawn on top.
        imageView.setBackground(BitmapUtils.toDrawable(resource));
    }
}
