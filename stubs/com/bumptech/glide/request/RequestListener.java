// Replacement for Glide (com.bumptech.glide) 3.x: only the members this app calls, under their real 3.x names.
package com.bumptech.glide.request;

import com.bumptech.glide.request.target.Target;

/** Told of each load's end; returning true means the listener has dealt with the target itself. */
public interface RequestListener<T, R> {
    boolean onException(Exception e, T model, Target<R> target, boolean isFirstResource);

    boolean onResourceReady(R resource, T model, Target<R> target, boolean isFromMemoryCache, boolean isFirstResource);
}
