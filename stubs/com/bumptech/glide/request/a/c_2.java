// Replacement for Glide (com.bumptech.glide) 3.x, under the names this app calls: only the members this app calls.
package com.bumptech.glide.request.a;

/** GlideAnimation (obfuscated name), handed to onResourceReady; resources are shown without animation. */
public interface c_2<R> {
}
