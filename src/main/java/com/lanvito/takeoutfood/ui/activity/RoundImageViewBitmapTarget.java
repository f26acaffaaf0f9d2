package com.lanvito.takeoutfood.ui.activity;

import android.graphics.Bitmap;

import com.bumptech.glide.request.a.c_2;
import com.bumptech.glide.request.b.g;

import org.raphets.roundimageview.RoundImageView;

/**
 * Glide target that puts the loaded bitmap into one category icon view. The holder is stored but
 * not read here.
 */
class RoundImageViewBitmapTarget extends g<Bitmap> {
    final OnlineAllCateActivity.SecondaryAdapterConfig holder;
    final RoundImageView iv_category_icon;

    RoundImageViewBitmapTarget(OnlineAllCateActivity.SecondaryAdapterConfig secondaryAdapterConfig, RoundImageView roundImageView) {
        holder = secondaryAdapterConfig;
        iv_category_icon = roundImageView;
    }

    @Override
    public void onResourceReady(Bitmap resource, c_2<? super Bitmap> transition) {
        iv_category_icon.setImageBitmap(resource);
    }
}
