/* Replacement for RichText (com.zzhoujay.richtext): only the members this app calls. */
package com.zzhoujay.richtext;

import android.content.Context;

import java.io.File;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The app only sets up its image cache folder and clears a
 * page's tag when the page goes away; no text is rendered through it.
 */
public class RichText {
    private static File cacheDir;
    private static final Set<Object> TAGS = Collections.newSetFromMap(new WeakHashMap<>());

    /** Makes the folder RichText caches images in. */
    public static void initCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "_rt");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        cacheDir = dir;
    }

    /** Forgets what was bound to tag. */
    public static void clear(Object tag) {
        synchronized (TAGS) {
            TAGS.remove(tag);
        }
    }
}
