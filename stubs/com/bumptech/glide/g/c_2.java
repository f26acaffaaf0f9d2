// Replacement for Glide (com.bumptech.glide) 3.x, under the names this app calls: only the members this app calls.
package com.bumptech.glide.g;

import com.bumptech.glide.load.Key;

/** StringSignature: a string that joins the cache key, so a new value loads the image anew. */
public class c_2 implements Key {
    private final String signature;

    public c_2(String signature) {
        this.signature = signature;
    }

    @Override
    public String toString() {
        return "StringSignature{" + signature + "}";
    }
}
