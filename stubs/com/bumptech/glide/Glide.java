// Replacement for Glide (com.bumptech.glide) 3.x, under the names this app calls: only the members this app calls.
package com.bumptech.glide;

import android.content.Context;

import androidx.fragment.app.Fragment;

import java.util.Map;
import java.util.WeakHashMap;

/** Glide: hands out the request manager of a context; with(...) also goes by the names a and b. */
public class Glide {
    private static final Map<Context, RequestManager> MANAGERS = new WeakHashMap<>();

    public static RequestManager with(Context context) {
        synchronized (MANAGERS) {
            RequestManager manager = MANAGERS.get(context);
            if (manager == null) {
                manager = new RequestManager(context);
                MANAGERS.put(context, manager);
            }
            return manager;
        }
    }

    public static RequestManager with(Fragment fragment) {
        return with(fragment.getActivity() != null ? fragment.getActivity() : fragment.requireContext());
    }

    public static RequestManager a(Context context) {
        return with(context);
    }

    public static RequestManager b(Context context) {
        return with(context);
    }
}
