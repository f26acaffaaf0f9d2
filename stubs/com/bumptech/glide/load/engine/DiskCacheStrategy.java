// Replacement for Glide (com.bumptech.glide) 3.x: only the members this app calls, under their real 3.x names.
package com.bumptech.glide.load.engine;

/** Which data is kept in the disk cache: NONE keeps nothing, the others keep the downloaded source. */
public enum DiskCacheStrategy {
    ALL, NONE, SOURCE, RESULT
}
