/* Replacement for AndroidPicker's ScreenUtils (cn.qqtheme.framework.util): only the members this app calls. */
package cn.qqtheme.framework.util;

import android.content.Context;

/** ScreenUtils under its obfuscated name. */
public final class c_2 {
    /** density(context) */
    public static float a(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /** widthPixels(context) */
    public static int c(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
