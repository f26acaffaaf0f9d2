package com.lanvito.takeoutfood.utils;

import c.g.a.f;

/**
 * Static wrappers around f. Tagged variants call f.a(tag) first and log through what it returns.
 */
public class LogUtils {
    public static void logDebug(String msg) {
        f.a((Object)msg);
    }

    public static void logInfo(String msg) {
        f.a(msg, new Object[0]);
    }

    public static void logTaggedInfo(String tag, String msg) {
        f.a(tag).a(msg, new Object[0]);
    }

    public static void logError(Exception exc, String msg) {
        f.a(exc, msg);
    }

    public static void logTaggedWarn(String tag, String msg) {
        f.a(tag).b(msg);
    }

    public static void logTaggedDebug(String tag, String msg) {
        f.a(tag).a((Object)msg);
    }
}
