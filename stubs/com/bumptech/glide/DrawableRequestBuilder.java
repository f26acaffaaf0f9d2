// Replacement for Glide (com.bumptech.glide) 3.x: only the members this app calls, under their real 3.x names.
package com.bumptech.glide;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/** DrawableRequestBuilder: delivers a GlideDrawable; all the work is in GenericRequestBuilder. */
public class DrawableRequestBuilder<ModelType> extends GenericRequestBuilder<Drawable> {
    DrawableRequestBuilder(RequestManager manager, ModelType model) {
        super(manager, model, DRAWABLE);
    }

    @Override
    public DrawableRequestBuilder<ModelType> placeholder(int resourceId) {
        super.placeholder(resourceId);
        return this;
    }

    @Override
    public DrawableRequestBuilder<ModelType> diskCacheStrategy(DiskCacheStrategy strategy) {
        super.diskCacheStrategy(strategy);
        return this;
    }

    /** Transformations of the decoded bitmap; here the same as transform(...). */
    public DrawableRequestBuilder<ModelType> bitmapTransform(Transformation... bitmapTransformations) {
        transform(bitmapTransformations);
        return this;
    }
}
