/*
 * Measures the system navigation bar. getNavigationBarHeight returns 0 unless hasNavigationBar
 * finds the real display larger than the app's usable area. In that case it reads the framework's
 * portrait or landscape bar-height dimen by name. On API 14 and above its context is cast to
 * Activity, so a non-Activity context throws there.
 */
package com.lanvito.takeoutfood.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;

public class NavigationBarUtils {
    /**
     * 读取系统dimen资源的像素值
     */
    private static int getSystemDimen(Context context, String dimenName) {
        // 获取资源id
        int resourceId = context.getResources().getIdentifier(dimenName, "dimen", "android");
        // 获取values目录下的资源值
        int size = 0;
        // A missing resource id or a NotFoundException both leave the size at 0.
        try {
            // The pixel size is scaled by system density over the context's density: 144 px with
            // densities 3 and 2 gives 216.
            if (resourceId > 0) {
                // 根据资源id获取资源值
                size = context.getResources().getDimensionPixelSize(resourceId);
                // 将获取到的值转化成本机支持的值
                size = Math.round(size * Resources.getSystem().getDisplayMetrics().density
                        / context.getResources().getDisplayMetrics().density);
            }
        } catch (Resources.NotFoundException e) {

        }
        return size;
    }

    // 底部虚拟按键栏的高度
    public static int getNavigationBarHeight(Context context) {
        // 获取屏幕横竖屏方向
        boolean isPortrait = context.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_PORTRAIT;
        // 底部虚拟按键栏显示，并剩余高度
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH
                && hasNavigationBar((Activity) context)) {
            String key;
            // Landscape has its own framework dimen, so the current orientation picks the key.
            if (isPortrait) {
                key = "navigation_bar_height";
            } else {
                key = "navigation_bar_height_landscape";
            }
            return getSystemDimen(context, key);
        }
        return 0;
    }

    // 底部虚拟按键栏是否显示
    private static boolean hasNavigationBar(Activity activity) {


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Checked first, so a non-zero setting returns false without any measuring.
            if (Settings.Global.getInt(
                    activity.getContentResolver(), "force_fsg_nav_bar", 0
            ) != 0) { // 虚拟按键点隐藏
                return false;
            }
        }
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Below API 17 the metrics stay default-constructed with zero totals, so the
            // comparison at the end is false.
            display.getRealMetrics(displayMetrics);
        }
        int totalHeight = displayMetrics.heightPixels;
        int totalWidth = displayMetrics.widthPixels;
        // Clears the real values before getMetrics fills in the usable area.
        displayMetrics.setToDefaults();
        display.getMetrics(displayMetrics);
        int contentHeight = displayMetrics.heightPixels;
        int contentWidth = displayMetrics.widthPixels;
        // A shortfall in either width or height counts, so a side bar in landscape is caught too.
        // Real 1080x2340 against usable 1080x2214 leaves 126 px, which gives true.
        return ((totalWidth - contentWidth) > 0) || (totalHeight - contentHeight) > 0;
    }
}
