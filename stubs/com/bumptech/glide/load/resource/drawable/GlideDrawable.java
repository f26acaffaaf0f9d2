// Replacement for Glide (com.bumptech.glide) 3.x, under the names this app calls: only the members this app calls.
package com.bumptech.glide.load.resource.drawable;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;

import com.bumptech.glide.load.c.a.b_2;

/** GlideDrawable: a still image here (GIFs show their first frame), so isAnimated() is false. */
public class GlideDrawable extends b_2 implements Animatable {
    public GlideDrawable(Resources res, Bitmap bitmap) {
        super(res, bitmap);
    }

    public boolean isAnimated() {
        return false;
    }

    public void setLoopCount(int loopCount) {
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }

    @Override
    public boolean isRunning() {
        return false;
    }
}
