/*
 * Static helpers that read the installed package (version name and code from one PackageInfo
 * lookup, manifest meta-data from another), act on LanvitoApplication's activityStack, and start
 * system intents for the dialler and settings pages. Reads of the version, meta-data and stack
 * fall back to empty or zero values instead of throwing. The dialler and settings launchers add
 * FLAG_ACTIVITY_NEW_TASK when the context is not an Activity, because starting an activity from a
 * plain context needs a new task.
 */
package com.lanvito.takeoutfood.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.core.app.NotificationManagerCompat;

import com.lanvito.takeoutfood.LanvitoApplication;
import com.lanvito.takeoutfood.ui.activity.SplashActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * App-wide helpers: version and channel, the running activities, phone calls and settings pages.
 * The channel and the git version come from the manifest's meta-data (UMENG_CHANNEL, GIT_VERSION).
 */
public final class AppUtils {

    private AppUtils() {
    }

    /**
     * Looks up this package with flags 0. A NameNotFoundException yields null, which both version
     * getters turn into defaults.
     */
    private static PackageInfo packageInfo() {
        Context context = LanvitoApplication.getAppContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getVersionName() {
        PackageInfo info = packageInfo();
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /** The version code as text, the form it is stored in under "App_Version_Code". */
    public static String getVersionCode() {
        PackageInfo info = packageInfo();
        return info == null ? "0" : String.valueOf(info.versionCode);
    }

    /** True when the version recorded in the preferences is older than the installed one. */
    public static boolean isVersionOutdated() {
        // Any stored value that does not parse as a long counts as 0. So with installed code 42,
        // an unparsable entry reports outdated, while "42" or "50" does not.
        long stored;
        try {
            stored = Long.parseLong(SpUtils.getStringOrEmpty("App_Version_Code"));
        } catch (Exception e) {
            stored = 0;
        }
        return stored < Long.parseLong(getVersionCode());
    }

    /**
     * Reads one application meta-data entry as text through String.valueOf, so numeric values come
     * back as digits. A missing bundle or key, or any lookup error (which is logged), gives "".
     */
    private static String metaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get(key) != null) {
                return String.valueOf(info.metaData.get(key));
            }
        } catch (Exception e) {
            LogUtils.logInfo(e.getMessage());
        }
        return "";
    }

    public static String getGitVersion() {
        return metaData(LanvitoApplication.getAppContext(), "GIT_VERSION");
    }

    public static String getUmengChannel(Context context) {
        return metaData(context, "UMENG_CHANNEL");
    }

    public static String getChannel(Context context) {
        return getUmengChannel(context);
    }

    /** The device facts sent with an order, as JSON. */
    public static String buildDeviceInfo(Activity activity) {
        // The map keys become the JSON field names. ScreenUtils supplies each value and
        // JsonUtils.toJson2 serialises the map; HashMap does not fix the key order.
        Map<String, Object> deviceInfo = new HashMap<>();
        deviceInfo.put("version", getVersionName());
        deviceInfo.put("machine", ScreenUtils.getDeviceBrand() + " " + ScreenUtils.getDeviceModel());
        deviceInfo.put("idfa", ScreenUtils.getDeviceId());
        deviceInfo.put("systemVersion", ScreenUtils.getSystemVersion());
        deviceInfo.put("netStatus", ScreenUtils.getNetworkStatus(activity.getApplicationContext()));
        deviceInfo.put("ip", ScreenUtils.getIpAddress(activity.getApplicationContext()));
        return JsonUtils.toJson2(deviceInfo);
    }

    private static List<Activity> activities() {
        // Returns a copy of the stack, so the loops below stay valid even if finishing or
        // recreating removes entries from the stack. A null stack gives an empty list.
        return LanvitoApplication.activityStack == null
                ? new ArrayList<Activity>() : new ArrayList<Activity>(LanvitoApplication.activityStack);
    }

    public static void finishAllActivities() {
        // Activities that are already finishing are skipped, so finish is not requested twice.
        for (Activity activity : activities()) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /** Recreates every running activity, e.g. after the language changed. */
    public static void recreateActivities() {
        for (Activity activity : activities()) {
            if (!activity.isFinishing()) {
                activity.recreate();
            }
        }
    }

    /** True when the newest running activity is of the given class. */
    public static boolean isTopActivity(Class<? extends Activity> cls, Activity context) {
        List<Activity> list = activities();
        // Takes the last stack entry as the top one. An empty stack gives false, and the context
        // argument is never read.
        return !list.isEmpty() && cls.isInstance(list.get(list.size() - 1));
    }

    /** Starts the app again from the splash screen in a new task. */
    public static void restartApp(Context context) {
        Intent intent = new Intent(context, SplashActivity.class);
        // CLEAR_TASK together with NEW_TASK removes the existing task's activities before the
        // splash starts, so the back stack holds only the splash.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public static void applyFullscreen(Activity activity) {
        // Hides the status bar through the window flag, then lets the content lay out under the
        // system bars with stable insets.
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    /** Opens the dialler with the number filled in; the user places the call. */
    public static void dialPhone(Context context, String phone) {
        if (context == null || TextUtils.isEmpty(phone)) {
            return;
        }
        // ACTION_DIAL needs no call permission; the number is appended to the tel: URI without
        // encoding.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void callPhone(Activity activity, String phone) {
        dialPhone(activity, phone);
    }

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static void openNotificationSettings(Context context) {
        Intent intent = new Intent();
        // From Android O (API 26) the per-app notification settings screen is opened by package
        // name; older versions fall back to the app details page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * PermissionDeniedCallback calls this after a permission was denied for good, so the user can
     * grant it on the system screen.
     */
    public static void openAppSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
