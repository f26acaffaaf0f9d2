// Replacement for Glide (com.bumptech.glide) 3.x, under the names this app calls: only the members this app calls.
package com.bumptech.glide;

import android.graphics.drawable.Drawable;

/** GifRequestBuilder (obfuscated name): shows the GIF's first frame as a still drawable. */
public class m<ModelType> extends RequestBuilder<Drawable> {
    m(RequestBuilder<?> from) {
        super(from, DRAWABLE);
    }
}
