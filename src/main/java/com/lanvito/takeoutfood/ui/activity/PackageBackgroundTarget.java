/*
 * A Glide target that, once a bitmap has loaded, sets it as the background drawable of the package
 * picture view on the package detail screen.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.graphics.Bitmap;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.lanvito.takeoutfood.utils.BitmapUtils;

class PackageBackgroundTarget extends SimpleTarget<Bitmap> {
    final PackageDetailActivity packageActivity;

    PackageBackgroundTarget(PackageDetailActivity packageDetailActivity) {
        this.packageActivity = packageDetailActivity;
    }

    @Override
    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> transition) {
        this.packageActivity.packagePic.setBackground(BitmapUtils.toDrawable(resource));
    }
}
