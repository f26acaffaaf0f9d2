package com.lanvito.takeoutfood.ui.activity;

import android.graphics.Bitmap;

import com.bumptech.glide.request.a.c_2;
import com.bumptech.glide.request.b.g;
import com.lanvito.takeoutfood.utils.BitmapUtils;

class PackageQrCodeTarget extends g<Bitmap> {
    final PackageOrderDetail activity;

    PackageQrCodeTarget(PackageOrderDetail packageOrderDetail) {
        this.activity = packageOrderDetail;
    }

    /**
     * The loaded bitmap becomes the background of mImageRcode, not its image content.
     */
    @Override
    public void onResourceReady(Bitmap bitmap, c_2<? super Bitmap> transition) {
        this.activity.mImageRcode.setBackground(BitmapUtils.toDrawable(bitmap));
    }
}
