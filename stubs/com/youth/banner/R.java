/* Replacement for Youth Banner 1.x (com.youth.banner): only the members this app calls. */
package com.youth.banner;

/**
 * The library's R as the app reads it: the Banner attributes are declared in the app's own
 * res/values/attrs.xml (in the library's order), so this hands on to the app's R.
 */
public final class R {
    public static final class styleable {
        public static final int[] Banner = com.lanvito.takeoutfood.R.styleable.Banner;
    }
}
