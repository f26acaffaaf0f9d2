// Replacement for Glide (com.bumptech.glide) 3.x, under the names this app calls: only the members this app calls.
package com.bumptech.glide.request.b;

import com.bumptech.glide.request.target.SimpleTarget;

/** SimpleTarget (obfuscated name). */
public class g<Z> extends SimpleTarget<Z> {
}
