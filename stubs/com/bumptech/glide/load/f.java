// Replacement for Glide (com.bumptech.glide) 3.x, under the names this app calls: only the members this app calls.
package com.bumptech.glide.load;

/** Transformation: changes a decoded resource to the size the target asks for. */
public interface f<T> {
    T transform(T resource, int outWidth, int outHeight);

    String getId();
}
