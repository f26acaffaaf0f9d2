// Replacement for Glide (com.bumptech.glide) 3.x, under the names this app calls: only the members this app calls.
package com.bumptech.glide;

/** BitmapTypeRequest: what asBitmap() returns. */
public class BitmapTypeRequest<ModelType> extends c_2<ModelType> {
    BitmapTypeRequest(RequestBuilder<?> from) {
        super(from);
    }
}
