package com.lanvito.takeoutfood.utils;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.Context;

import java.util.List;

/**
 * Whether the app is the one the user sees: used by the login screens to warn when they are left
 * in the background (another app may be drawing over them).
 */
public final class AppStateUtils {

    private AppStateUtils() {
    }

    /** True when no process of this app runs with foreground importance. */
    public static boolean isAppInBackground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) return false;
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) return true;
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.processName.equals(context.getPackageName())) {
                return info.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return true;
    }

    /**
     * True while the screen is locked: the app then still counts as the one in front, and leaving
     * it was not the user's switch to another app.
     */
    public static boolean isAppForeground(Context context) {
        KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        return km != null && km.isKeyguardLocked();
    }
}
