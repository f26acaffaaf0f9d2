// Stand-in for the Umeng analytics SDK (com.umeng.umsdk:common 9.3.8), whose remote analytics service no machine
// here has (and whose class files lack the stack map frames the JVM verifier needs). Events are kept in memory and
// logged instead of being sent. Only the members this app calls.
package com.umeng.analytics;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class MobclickAgent {

    public enum PageMode { AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL }

    public enum EScenarioType { E_UM_NORMAL, E_DUM_NORMAL }

    private static final List<String> EVENTS = Collections.synchronizedList(new ArrayList<String>());
    private static volatile PageMode pageMode = PageMode.AUTO;
    private static volatile boolean catchUncaughtExceptions = true;

    /** Counts an event; kept once UMConfigure.init has run. */
    public static void onEvent(Context context, String eventId) {
        record("event " + eventId);
    }

    /** Counts an event with a label. */
    public static void onEvent(Context context, String eventId, String label) {
        record("event " + eventId + " label=" + label);
    }

    /** Counts an event with attributes. */
    public static void onEvent(Context context, String eventId, Map<String, String> attributes) {
        record("event " + eventId + " " + attributes);
    }

    public static void onPageStart(String viewName) {
        record("pageStart " + viewName);
    }

    public static void onPageEnd(String viewName) {
        record("pageEnd " + viewName);
    }

    public static void onResume(Context context) {
        record("resume " + (context == null ? null : context.getClass().getSimpleName()));
    }

    public static void onPause(Context context) {
        record("pause " + (context == null ? null : context.getClass().getSimpleName()));
    }

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }

    public static void setScenarioType(Context context, EScenarioType type) {
        UMConfigure.log("scenario " + type);
    }

    public static void setCatchUncaughtExceptions(boolean enabled) {
        catchUncaughtExceptions = enabled;
    }

    private static void record(String what) {
        if (UMConfigure.isInit()) {
            EVENTS.add(what);
            UMConfigure.log(what);
        }
    }
}
