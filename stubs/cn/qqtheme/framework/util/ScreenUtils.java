/* Replacement for AndroidPicker's ScreenUtils (cn.qqtheme.framework.util): only the members this app calls. */
package cn.qqtheme.framework.util;

import android.content.Context;

public final class ScreenUtils {
    public static float density(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static int widthPixels(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
