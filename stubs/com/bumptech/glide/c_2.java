// Replacement for Glide (com.bumptech.glide) 3.x, under the names this app calls: only the members this app calls.
package com.bumptech.glide;

import android.graphics.Bitmap;

/** BitmapRequestBuilder (obfuscated name): delivers a Bitmap; all the work is in RequestBuilder. */
public class c_2<ModelType> extends RequestBuilder<Bitmap> {
    c_2(RequestBuilder<?> from) {
        super(from, BITMAP);
    }
}
