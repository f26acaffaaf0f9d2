/*
 * Glide target that puts an image on the left side of the KkMakeOrder discount row, scaled to 48
 * by 48. When no image is ready, the gw2x drawable is used instead.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.utils.BitmapUtils;

class ItemIconTarget extends SimpleTarget<Bitmap> {

    final KkMakeOrder order;

    ItemIconTarget(KkMakeOrder order) {

        this.order = order;
    }

    @Override
    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> transition) {
        // A null image falls back to the gw2x drawable, so the row never shows without an icon.
        if (resource != null){
            Bitmap bitmap = BitmapUtils.scaleBitmap(resource,48,48);
            order.itempreferential.setItemDrableLeft(bitmap);
        }else {
            Drawable drawable = order.getResources().getDrawable(R.drawable.gw2x);
            order.itempreferential.setItemDrableLeft(drawable);
        }
    }
}
