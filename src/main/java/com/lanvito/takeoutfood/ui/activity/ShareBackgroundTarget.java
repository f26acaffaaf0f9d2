/*
 * Glide target that, once the bitmap has loaded, converts it to a drawable and sets it as the
 * background of the given image view. The parent target is stored but not read here.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.lanvito.takeoutfood.utils.BitmapUtils;

class ShareBackgroundTarget extends SimpleTarget<Bitmap> {

    final ShareCardTarget parent;
    final ImageView view;

    ShareBackgroundTarget(ShareCardTarget parent, ImageView view) {
        this.parent = parent;
        this.view = view;
    }

    @Override
    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> transition) {
        view.setBackground(BitmapUtils.toDrawable(resource));
    }
}
