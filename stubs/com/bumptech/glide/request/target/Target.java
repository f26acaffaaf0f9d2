// Replacement for Glide (com.bumptech.glide) 3.x, under the names this app calls: only the members this app calls.
package com.bumptech.glide.request.target;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.a.c_2;

/** Where a request delivers: the placeholder first, then the resource or the error drawable. */
public interface Target<R> {
    /** Asks for the image at its own size, not scaled to a view. */
    int SIZE_ORIGINAL = Integer.MIN_VALUE;

    void onLoadStarted(Drawable placeholder);

    void onLoadFailed(Exception e, Drawable errorDrawable);

    void onResourceReady(R resource, c_2<? super R> glideAnimation);
}
