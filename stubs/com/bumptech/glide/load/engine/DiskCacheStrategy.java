// Replacement for Glide (com.bumptech.glide) 3.x, under the names this app calls: only the members this app calls.
package com.bumptech.glide.load.engine;

/** Which data is kept in the disk cache: NONE keeps nothing, the others keep the downloaded source. */
public enum DiskCacheStrategy {
    ALL, NONE, SOURCE, RESULT
}
