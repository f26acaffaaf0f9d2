/* Replacement for AndroidAutoSize (me.jessyan.autosize): only the members this app calls. */
package me.jessyan.autosize;

import android.app.Activity;

/** Told before and after a page's density is adapted. */
public interface onAdaptListener {
    void onAdaptBefore(Object target, Activity activity);

    void onAdaptAfter(Object target, Activity activity);
}
