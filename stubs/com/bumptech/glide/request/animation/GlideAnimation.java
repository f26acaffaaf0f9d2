// Replacement for Glide (com.bumptech.glide) 3.x: only the members this app calls, under their real 3.x names.
package com.bumptech.glide.request.animation;

/** GlideAnimation, handed to onResourceReady; resources are shown without animation. */
public interface GlideAnimation<R> {
}
