/*
 * Glide target that sets a loaded bitmap as the image of the round category icon view it was
 * created with, for a row configured by OnlineAllCateActivity.SecondaryAdapterConfig.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.graphics.Bitmap;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import org.raphets.roundimageview.RoundImageView;

class RoundImageViewBitmapTarget extends SimpleTarget<Bitmap> {
    final OnlineAllCateActivity.SecondaryAdapterConfig holder;
    final RoundImageView iv_category_icon;

    RoundImageViewBitmapTarget(OnlineAllCateActivity.SecondaryAdapterConfig secondaryAdapterConfig, RoundImageView roundImageView) {
        holder = secondaryAdapterConfig;
        iv_category_icon = roundImageView;
    }

    @Override
    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> transition) {
        iv_category_icon.setImageBitmap(resource);
    }
}
