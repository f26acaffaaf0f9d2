// Replacement for Glide (com.bumptech.glide) 3.x: only the members this app calls, under their real 3.x names.
package com.bumptech.glide.request.target;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.animation.GlideAnimation;

/** Where a request delivers: the placeholder first, then the resource or the error drawable. */
public interface Target<R> {
    /** Asks for the image at its own size, not scaled to a view. */
    int SIZE_ORIGINAL = Integer.MIN_VALUE;

    void onLoadStarted(Drawable placeholder);

    void onLoadFailed(Exception e, Drawable errorDrawable);

    void onResourceReady(R resource, GlideAnimation<? super R> glideAnimation);
}
