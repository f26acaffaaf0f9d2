/*
 * Glide transformation that cuts the image to a circle with GlideCircleTransform.circleCrop and
 * then strokes a white ring on that same bitmap.
 */
package com.lanvito.takeoutfood.widget.GlideBitmapTransform.internal;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.lanvito.takeoutfood.widget.GlideBitmapTransform.GlideCircleTransform;

/** A restaurant logo: the image cut to a circle with a thin white ring around it. */
public class RestIconCircleTransform extends BitmapTransformation {
    public RestIconCircleTransform(Context context) {
        super(context);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap circle = GlideCircleTransform.circleCrop(pool, toTransform);
        // The ring is 1 dp wide, in pixels.
        float ring = Resources.getSystem().getDisplayMetrics().density;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ring);
        paint.setColor(Color.WHITE);
        float r = circle.getWidth() / 2f;
        // A stroke is centred on its path, so the radius is reduced by half the width to keep the
        // ring inside the bitmap; for example, side 100 at density 2 draws radius 49 with a 2 px
        // stroke, covering 48 to 50.
        new Canvas(circle).drawCircle(r, r, r - ring / 2, paint);
        return circle;
    }
}
