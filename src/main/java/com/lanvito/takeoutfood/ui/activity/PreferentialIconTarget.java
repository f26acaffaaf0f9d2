/*
 * Glide target that sets the left icon of MoviesOrderDetail's itempreferential row from a loaded
 * bitmap, falling back to the ic_yhj drawable when the bitmap is null.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.lanvito.takeoutfood.R;

class PreferentialIconTarget extends SimpleTarget<Bitmap> {
    final MoviesOrderDetail activity;

    PreferentialIconTarget(MoviesOrderDetail activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> transition) {
        if (resource != null) {
            activity.itempreferential.setItemDrableLeft(resource);
        } else {
            // setItemDrableLeft is called with a Bitmap above and a Drawable here, so the fallback
            // goes through its Drawable form.
            Drawable drawable = activity.getResources().getDrawable(R.drawable.ic_yhj);
            activity.itempreferential.setItemDrableLeft(drawable);
        }
    }
}
