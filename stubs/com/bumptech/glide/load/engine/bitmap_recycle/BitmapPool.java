// Replacement for Glide (com.bumptech.glide) 3.x: only the members this app calls, under their real 3.x names.
package com.bumptech.glide.load.engine.bitmap_recycle;

import android.graphics.Bitmap;

/** Hands out bitmaps to the transformations; this one keeps no pool and makes a new bitmap each time. */
public class BitmapPool {
    public Bitmap get(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(Math.max(1, width), Math.max(1, height),
                config != null ? config : Bitmap.Config.ARGB_8888);
    }
}
