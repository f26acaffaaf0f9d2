package com.lanvito.takeoutfood.ui.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.a.c_2;
import com.bumptech.glide.request.b.g;
import com.lanvito.takeoutfood.R;

class PreferentialIconTarget extends g<Bitmap> {
    final MoviesOrderDetail activity;

    PreferentialIconTarget(MoviesOrderDetail activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(Bitmap resource, c_2<? super Bitmap> transition) {
        // A null bitmap falls back to the bundled ic_yhj drawable, so a left icon is still set.
        if (resource != null) {
            activity.itempreferential.setItemDrableLeft(resource);
        } else {
            Drawable drawable = activity.getResources().getDrawable(R.drawable.ic_yhj);
            activity.itempreferential.setItemDrableLeft(drawable);
        }
    }
}
