/*
 * Glide target for PackageOrderDetail. When the bitmap is ready, it is converted to a Drawable and
 * set as the background of the mImageRcode view, not as its image source.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.graphics.Bitmap;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.lanvito.takeoutfood.utils.BitmapUtils;

class PackageQrCodeTarget extends SimpleTarget<Bitmap> {
    final PackageOrderDetail activity;

    PackageQrCodeTarget(PackageOrderDetail packageOrderDetail) {
        this.activity = packageOrderDetail;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> transition) {
        this.activity.mImageRcode.setBackground(BitmapUtils.toDrawable(bitmap));
    }
}
