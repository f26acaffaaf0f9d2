// Replacement for Glide (com.bumptech.glide) 3.x, under the names this app calls: only the members this app calls.
package com.bumptech.glide.load.resource.drawable;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.bumptech.glide.load.c.a.b_2;

/** GlideDrawable: a still image here (GIFs show their first frame), so isAnimated() is false. */
public class GlideDrawable extends b_2 {
    public GlideDrawable(Resources res, Bitmap bitmap) {
        super(res, bitmap);
    }

    public boolean isAnimated() {
        return false;
    }

    public void setLoopCount(int loopCount) {
    }

    public void start() {
    }
}
