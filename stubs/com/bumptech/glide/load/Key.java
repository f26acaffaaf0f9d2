// Replacement for Glide (com.bumptech.glide) 3.x: only the members this app calls, under their real 3.x names.
package com.bumptech.glide.load;

/** A part of a cache key; its toString() is what counts. */
public interface Key {
}
