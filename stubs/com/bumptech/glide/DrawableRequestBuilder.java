// Replacement for Glide (com.bumptech.glide) 3.x, under the names this app calls: only the members this app calls.
package com.bumptech.glide;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/** DrawableRequestBuilder under its real name; all the work is in RequestBuilder. */
public class DrawableRequestBuilder<ModelType> extends f_2<ModelType> {
    DrawableRequestBuilder(RequestManager manager, ModelType model) {
        super(manager, model);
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
}
