// Replacement for Glide (com.bumptech.glide) 3.x, under the names this app calls: only the members this app calls.
package com.bumptech.glide.request.animation;

/** GlideAnimation under its real name, handed to onResourceReady; resources are shown without animation. */
public interface GlideAnimation<R> {
}
