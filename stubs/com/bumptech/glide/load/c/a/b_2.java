// Replacement for Glide (com.bumptech.glide) 3.x, under the names this app calls: only the members this app calls.
package com.bumptech.glide.load.c.a;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/** GlideDrawable (obfuscated name): what a drawable request delivers, a decoded still image. */
public class b_2 extends BitmapDrawable {
    public b_2(Resources res, Bitmap bitmap) {
        super(res, bitmap);
    }
}
