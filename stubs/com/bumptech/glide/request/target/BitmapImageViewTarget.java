// Replacement for Glide (com.bumptech.glide) 3.x: only the members this app calls, under their real 3.x names.
package com.bumptech.glide.request.target;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.animation.GlideAnimation;

/** BitmapImageViewTarget: shows placeholder, error and the bitmap in an ImageView. */
public class BitmapImageViewTarget implements Target<Bitmap> {
    protected final ImageView view;

    public BitmapImageViewTarget(ImageView view) {
        this.view = view;
    }

    /** Puts the loaded bitmap into the view. */
    protected void setResource(Bitmap resource) {
        view.setImageBitmap(resource);
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        view.setImageDrawable(placeholder);
    }

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        view.setImageDrawable(errorDrawable);
    }

    @Override
    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
        setResource(resource);
    }
}
