// Stand-in for the Umeng analytics SDK (com.umeng.umsdk:common 9.3.8), whose remote analytics service no machine
// here has (and whose class files lack the stack map frames the JVM verifier needs). Events are kept in memory and
// logged instead of being sent. Only the members this app calls.
package com.umeng.analytics;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

public class AnalyticsConfig {
    public static volatile String channel;

    /** The channel set by UMUtils.setChannel, else the UMENG_CHANNEL meta-data of the application, else "Unknown". */
    public static String getChannel(Context context) {
        if (!TextUtils.isEmpty(channel)) {
            return channel;
        }
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get("UMENG_CHANNEL") != null) {
                return String.valueOf(info.metaData.get("UMENG_CHANNEL"));
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return "Unknown";
    }
}
