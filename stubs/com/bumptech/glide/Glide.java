// Replacement for Glide (com.bumptech.glide) 3.x: only the members this app calls, under their real 3.x names.
// It stays because the served glide 3.7.0 does not build with this app by renaming alone: its
// Glide.with(...) overloads name the old support library's FragmentActivity and Fragment, which an
// androidx app lacks; three of the app's BitmapTransformations have no getId(), which 3.7.0
// requires; and GlideRoundTransform calls CenterCrop's transform(Bitmap, int, int), which 3.7.0
// only has as transform(Resource<Bitmap>, int, int) or as the protected pool overload.
package com.bumptech.glide;

import android.content.Context;

import androidx.fragment.app.Fragment;

import java.util.Map;
import java.util.WeakHashMap;

/** Glide: hands out the request manager of a context. */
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

    /** An androidx Fragment: its activity's manager (the real 3.x takes the support library's Fragment). */
    public static RequestManager with(Fragment fragment) {
        return with(fragment.getActivity() != null ? fragment.getActivity() : fragment.requireContext());
    }
}
