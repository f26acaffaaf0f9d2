/*
 * Sets a loaded QR code bitmap, converted to a drawable, as the background of the movie order
 * detail's QR view, not as its image content.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.graphics.Bitmap;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.lanvito.takeoutfood.utils.BitmapUtils;

class QrCodeBitmapTarget2 extends SimpleTarget<Bitmap> {
    final MoviesOrderDetail activity;

    QrCodeBitmapTarget2(MoviesOrderDetail moviesOrderDetail) {
        activity = moviesOrderDetail;
    }

    @Override
    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> transition) {
        activity.mIv_Qrcode.setBackground(BitmapUtils.toDrawable(resource));

    }
}
