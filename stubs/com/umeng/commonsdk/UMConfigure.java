// Stand-in for the Umeng analytics SDK (com.umeng.umsdk:common 9.3.8), whose remote analytics service no machine
// here has (and whose class files lack the stack map frames the JVM verifier needs). Events are kept in memory and
// logged instead of being sent. Only the members this app calls.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static final int DEVICE_TYPE_BOX = 2;

    private static volatile boolean initialized;
    private static volatile boolean logEnabled;

    /** Records the app key and channel; nothing is collected before init. */
    public static void preInit(Context context, String appkey, String channel) {
        log("preInit channel=" + channel);
    }

    /** Starts collecting: events recorded by MobclickAgent from now on are kept. */
    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        initialized = true;
        log("init deviceType=" + deviceType);
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static boolean isInit() {
        return initialized;
    }

    public static void log(String message) {
        if (logEnabled) {
            Log.d("UMConfigure", message);
        }
    }
}
