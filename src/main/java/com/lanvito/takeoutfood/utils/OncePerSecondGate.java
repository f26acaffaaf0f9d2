package com.lanvito.takeoutfood.utils;

import com.lanvito.takeoutfood.LanvitoApplication;

/**
 * Lets a login attempt through at most once a second; quicker repeats (double taps) are refused.
 * A new process (a new application instance) starts with the gate open.
 */
final class OncePerSecondGate {

    private static final long INTERVAL_MS = 1000;
    private static long lastPass;
    private static Object owner;

    private OncePerSecondGate() {
    }

    static synchronized boolean tryPass() {
        long now = System.currentTimeMillis();
        Object app = LanvitoApplication.getAppContext();
        if (app == owner && now - lastPass < INTERVAL_MS) {
            return false;
        }
        owner = app;
        lastPass = now;
        return true;
    }
}
