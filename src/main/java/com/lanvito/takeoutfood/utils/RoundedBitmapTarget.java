/*
 * Glide bitmap target that does not show the loaded bitmap as is; it wraps it in a
 * RoundedBitmapDrawable set to circular and puts that on the stored ImageView.
 */
package com.lanvito.takeoutfood.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

class RoundedBitmapTarget extends BitmapImageViewTarget {
    final Context context;
    final ImageView imageView;

    RoundedBitmapTarget(ImageView view, Context context, ImageView imageView) {
        super(view);
        this.context = context;
        this.imageView = imageView;
    }

    @Override
    protected void setResource(Bitmap resource) {
        // The drawable is created with the stored context's resources, which set its target
        // density.
        RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
        circularBitmapDrawable.setCircular(true);
        imageView.setImageDrawable(circularBitmapDrawable);
    }
}
