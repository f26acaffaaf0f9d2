/*
 * Glide transformation that shrinks the source to a quarter of each side and then blurs that
 * smaller copy with FastBlur.
 */
package com.lanvito.takeoutfood.widget.GlideBitmapTransform;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.lanvito.takeoutfood.widget.GlideBitmapTransform.internal.FastBlur;

/** Blurs the image: shrunk by SAMPLING, blurred with RADIUS, the small result scaled up by the view. */
public class BlurTransformation extends BitmapTransformation {
    private static final int RADIUS = 25;
    private static final int SAMPLING = 4;

    public BlurTransformation(Context context) {
        super(context);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Integer division gives 0 for sides under 4 px, so max keeps at least 1 px; for example,
        // 1000x750 becomes 250x187.
        int w = Math.max(1, toTransform.getWidth() / SAMPLING);
        int h = Math.max(1, toTransform.getHeight() / SAMPLING);
        Bitmap small = Bitmap.createScaledBitmap(toTransform, w, h, true);
        // The radius shrinks with the image (25 / 4 = 6 px), and true lets FastBlur write into the
        // scaled bitmap when it is mutable.
        return FastBlur.blur(small, RADIUS / SAMPLING, true);
    }
}
