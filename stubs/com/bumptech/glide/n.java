// Replacement for Glide (com.bumptech.glide) 3.x, under the names this app calls: only the members this app calls.
package com.bumptech.glide;

import android.content.Context;

import androidx.fragment.app.Fragment;

/** Glide (obfuscated name): n.a(...) and n.b(...) are Glide.with(...). */
public class n {
    public static RequestManager a(Context context) {
        return Glide.with(context);
    }

    public static RequestManager a(Fragment fragment) {
        return Glide.with(fragment);
    }

    public static RequestManager b(Context context) {
        return Glide.with(context);
    }
}
