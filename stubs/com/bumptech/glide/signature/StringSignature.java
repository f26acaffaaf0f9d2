// Replacement for Glide (com.bumptech.glide) 3.x: only the members this app calls, under their real 3.x names.
package com.bumptech.glide.signature;

import com.bumptech.glide.load.Key;

/** StringSignature: a string that joins the cache key, so a new value loads the image anew. */
public class StringSignature implements Key {
    private final String signature;

    public StringSignature(String signature) {
        this.signature = signature;
    }

    @Override
    public String toString() {
        return "StringSignature{" + signature + "}";
    }
}
