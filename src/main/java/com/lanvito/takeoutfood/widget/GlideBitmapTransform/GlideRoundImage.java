/*
 * Glide transformation that rounds the image's corners at the image's own size, using
 * GlideRoundTransform.roundCorners without a centre crop.
 */
package com.lanvito.takeoutfood.widget.GlideBitmapTransform;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/** Rounds the corners of the image as it comes (no cropping) by radiusDp. */
public class GlideRoundImage extends BitmapTransformation {
    private final float radius;

    public GlideRoundImage(Context context, int radiusDp) {
        super(context);
        // Converts dp to px with the system display density; for example, 8 dp at density 2 gives
        // 16 px.
        radius = Resources.getSystem().getDisplayMetrics().density * radiusDp;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return GlideRoundTransform.roundCorners(pool, toTransform, radius);
    }

    @Override
    public String getId() {
        // Adding the radius to the id gives each radius its own cache entry in Glide.
        return getClass().getName() + radius;
    }
}
