package com.lanvito.takeoutfood.utils;

import com.orhanobut.logger.Logger;

/**
 * Static wrappers around Logger. Tagged variants call Logger.t(tag) first and log through what it
 * returns.
 */
public class LogUtils {
    public static void logDebug(String msg) {
        Logger.d(msg);
    }

    public static void logInfo(String msg) {
        Logger.i(msg);
    }

    public static void logTaggedInfo(String tag, String msg) {
        Logger.t(tag).i(msg);
    }

    public static void logError(Exception exc, String msg) {
        Logger.e(exc, msg);
    }

    public static void logTaggedWarn(String tag, String msg) {
        Logger.t(tag).w(msg);
    }

    public static void logTaggedDebug(String tag, String msg) {
        Logger.t(tag).d(msg);
    }
}
