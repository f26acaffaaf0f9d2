// Replacement for Glide (com.bumptech.glide) 3.x: only the members this app calls, under their real 3.x names.
package com.bumptech.glide.request;

import java.util.concurrent.Future;

/** A load that a background thread waits for with get(). */
public interface FutureTarget<R> extends Future<R> {
}
