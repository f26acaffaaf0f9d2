/*
 * Glide target that sets the loaded coupon logo as the left drawable of MoviesOrderDetail's
 * itemCoupon row, or the bundled coupon icon when the bitmap is null.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.lanvito.takeoutfood.R;

/**
 * 代金券logo callback.
 */
class CouponIconTarget extends SimpleTarget<Bitmap> {

    final MoviesOrderDetail detail;

    CouponIconTarget(MoviesOrderDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
        if (resource != null) {
            detail.itemCoupon.setItemDrableLeft(resource);
        } else {
            // This fallback keeps the row from showing no icon when Glide delivers a null bitmap.
            Drawable drawable = detail.getResources().getDrawable(R.drawable.icon_coupon);
            detail.itemCoupon.setItemDrableLeft(drawable);
        }
    }
}
