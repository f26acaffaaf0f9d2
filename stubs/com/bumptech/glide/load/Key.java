// Replacement for Glide (com.bumptech.glide) 3.x, under the names this app calls: only the members this app calls.
package com.bumptech.glide.load;

/** A part of a cache key; its toString() is what counts. */
public interface Key {
}
