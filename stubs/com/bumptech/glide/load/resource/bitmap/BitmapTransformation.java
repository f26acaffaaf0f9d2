// Replacement for Glide (com.bumptech.glide) 3.x, under the names this app calls: only the members this app calls.
package com.bumptech.glide.load.resource.bitmap;

import android.content.Context;

/** BitmapTransformation under its real name; the app's own transformations extend this class. */
public abstract class BitmapTransformation extends d_2 {
    public BitmapTransformation(Context context) {
        super(context);
    }
}
