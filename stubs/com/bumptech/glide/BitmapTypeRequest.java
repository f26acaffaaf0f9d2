// Replacement for Glide (com.bumptech.glide) 3.x: only the members this app calls, under their real 3.x names.
package com.bumptech.glide;

import android.graphics.Bitmap;

/** BitmapTypeRequest: what asBitmap() returns, a request that delivers a Bitmap. */
public class BitmapTypeRequest<ModelType> extends GenericRequestBuilder<Bitmap> {
    BitmapTypeRequest(GenericRequestBuilder<?> from) {
        super(from, BITMAP);
    }
}
