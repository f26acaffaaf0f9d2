// Replacement for Glide (com.bumptech.glide) 3.x, under the names this app calls: only the members this app calls.
package com.bumptech.glide.load.resource.bitmap;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.f;
import com.bumptech.glide.request.target.Target;

/**
 * BitmapTransformation (obfuscated name). Subclasses draw the result in
 * transform(pool, toTransform, outWidth, outHeight); the request calls transform(bitmap, w, h).
 */
public abstract class d_2 implements f<Bitmap> {
    private static final BitmapPool POOL = new BitmapPool();

    public d_2(Context context) {
    }

    protected abstract Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight);

    @Override
    public final Bitmap transform(Bitmap resource, int outWidth, int outHeight) {
        int width = outWidth == Target.SIZE_ORIGINAL || outWidth <= 0 ? resource.getWidth() : outWidth;
        int height = outHeight == Target.SIZE_ORIGINAL || outHeight <= 0 ? resource.getHeight() : outHeight;
        Bitmap result = transform(POOL, resource, width, height);
        return result != null ? result : resource;
    }

    @Override
    public String getId() {
        return getClass().getName();
    }
}
