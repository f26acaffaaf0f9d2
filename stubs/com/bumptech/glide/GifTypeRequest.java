// Replacement for Glide (com.bumptech.glide) 3.x: only the members this app calls, under their real 3.x names.
package com.bumptech.glide;

import android.graphics.drawable.Drawable;

/** GifTypeRequest: what asGif() returns; shows the GIF's first frame as a still drawable. */
public class GifTypeRequest<ModelType> extends GenericRequestBuilder<Drawable> {
    GifTypeRequest(GenericRequestBuilder<?> from) {
        super(from, DRAWABLE);
    }
}
