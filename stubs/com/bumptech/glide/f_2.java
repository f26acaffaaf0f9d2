// Replacement for Glide (com.bumptech.glide) 3.x, under the names this app calls: only the members this app calls.
package com.bumptech.glide;

import android.graphics.drawable.Drawable;

/** DrawableRequestBuilder (obfuscated name); all the work is in RequestBuilder. */
public class f_2<ModelType> extends RequestBuilder<Drawable> {
    f_2(RequestManager manager, ModelType model) {
        super(manager, model, DRAWABLE);
    }
}
