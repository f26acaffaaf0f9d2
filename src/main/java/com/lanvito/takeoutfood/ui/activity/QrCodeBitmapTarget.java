package com.lanvito.takeoutfood.ui.activity;

import android.graphics.Bitmap;

import com.bumptech.glide.request.a.c_2;
import com.bumptech.glide.request.b.g;
import com.lanvito.takeoutfood.utils.BitmapUtils;

class QrCodeBitmapTarget extends g<Bitmap> {
    final MoviesOrderDetail detail;
    QrCodeBitmapTarget(final MoviesOrderDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onResourceReady(Bitmap resource, c_2<? super Bitmap> transition) {
        detail.mIv_Qrcode.setBackground(
                BitmapUtils.toDrawable(resource));
    }
}
