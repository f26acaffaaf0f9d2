// Replacement for Glide (com.bumptech.glide) 3.x, under the names this app calls: only the members this app calls.
package com.bumptech.glide.request.target;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.a.c_2;
import com.bumptech.glide.request.animation.GlideAnimation;

/**
 * SimpleTarget: takes the resource at its original size. Subclasses override onResourceReady with
 * either animation type; the other one is handed on.
 */
public class SimpleTarget<Z> implements Target<Z> {
    @Override
    public void onLoadStarted(Drawable placeholder) {
    }

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
    }

    @Override
    public void onResourceReady(Z resource, c_2<? super Z> glideAnimation) {
        onResourceReady(resource, (GlideAnimation<? super Z>) null);
    }

    public void onResourceReady(Z resource, GlideAnimation<? super Z> glideAnimation) {
    }
}
