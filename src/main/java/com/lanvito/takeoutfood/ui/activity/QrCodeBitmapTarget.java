/*
 * Glide target that sets a loaded bitmap as the background of MoviesOrderDetail's mIv_Qrcode view.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.graphics.Bitmap;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.lanvito.takeoutfood.utils.BitmapUtils;

class QrCodeBitmapTarget extends SimpleTarget<Bitmap> {
    final MoviesOrderDetail detail;
    QrCodeBitmapTarget(final MoviesOrderDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> transition) {
        // The bitmap is set as the background drawable, not as the view's image content.
        detail.mIv_Qrcode.setBackground(
                BitmapUtils.toDrawable(resource));
    }
}
