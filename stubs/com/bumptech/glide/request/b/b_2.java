// Replacement for Glide (com.bumptech.glide) 3.x, under the names this app calls: only the members this app calls.
package com.bumptech.glide.request.b;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.a.c_2;
import com.bumptech.glide.request.target.Target;

/** BitmapImageViewTarget (obfuscated name): shows placeholder, error and the bitmap in an ImageView. */
public class b_2 implements Target<Bitmap> {
    protected final ImageView view;

    public b_2(ImageView view) {
        this.view = view;
    }

    /** setResource: puts the loaded bitmap into the view. */
    protected void a(Bitmap resource) {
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
    public void onResourceReady(Bitmap resource, c_2<? super Bitmap> glideAnimation) {
        a(resource);
    }
}
