// Replacement for Glide (com.bumptech.glide) 3.x: only the members this app calls, under their real 3.x names.
package com.bumptech.glide.load;

/**
 * Transformation: changes a decoded resource to the size the target asks for (on the resource
 * itself; the real one works on a Resource wrapper, which no caller here names).
 */
public interface Transformation<T> {
    T transform(T resource, int outWidth, int outHeight);

    String getId();
}
