package com.lanvito.takeoutfood.utils;

import com.lanvito.takeoutfood.LanvitoApplication;

/**
 * Guards against double taps: a second tap on the same view id within the interval is throttled.
 * A new process (a new application instance) starts unthrottled.
 */
public final class RateLimiter {

    private static final long MIN_INTERVAL_MS = 1000;
    private static long lastTime;
    private static int lastId = -1;
    private static Object owner;

    private RateLimiter() {
    }

    /** True when the same id was let through less than a second ago; the tap should be ignored. */
    public static synchronized boolean isThrottled(int id) {
        long now = System.currentTimeMillis();
        Object app = LanvitoApplication.getAppContext();
        if (app == owner && id == lastId && now - lastTime < MIN_INTERVAL_MS) {
            return true;
        }
        owner = app;
        lastId = id;
        lastTime = now;
        return false;
    }

    public static boolean isFastClick(int id) {
        return isThrottled(id);
    }
}
