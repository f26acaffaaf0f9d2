// Stand-in for the Umeng analytics SDK (com.umeng.umsdk:common 9.3.8), whose remote analytics service no machine
// here has (and whose class files lack the stack map frames the JVM verifier needs). Events are kept in memory and
// logged instead of being sent. Only the members this app calls.
package com.umeng.commonsdk.utils;

import android.content.Context;

import com.umeng.analytics.AnalyticsConfig;

public class UMUtils {
    /** Sets the channel reported with every event. */
    public static void setChannel(Context context, String channel) {
        AnalyticsConfig.channel = channel;
    }
}
