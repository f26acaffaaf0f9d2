package com.lanvito.takeoutfood.ui.activity;

import android.graphics.Bitmap;

import com.bumptech.glide.request.a.c_2;
import com.bumptech.glide.request.b.g;
import com.lanvito.takeoutfood.utils.BitmapUtils;

class PackageBackgroundTarget extends g<Bitmap> {
    final PackageDetailActivity packageActivity;

    PackageBackgroundTarget(PackageDetailActivity packageDetailActivity) {
        this.packageActivity = packageDetailActivity;
    }

    @Override
    public void onResourceReady(Bitmap resource, c_2<? super Bitmap> transition) {
        this.packageActivity.packagePic.setBackground(BitmapUtils.toDrawable(resource));
    }
}
