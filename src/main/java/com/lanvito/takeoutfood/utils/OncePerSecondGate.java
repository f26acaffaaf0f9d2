package com.lanvito.takeoutfood.utils;

/**
 * Lets a login attempt through at most once a second; quicker repeats (double taps) are refused.
 */
final class OncePerSecondGate {

    private static final long INTERVAL_MS = 1000;
    private static long lastPass;

    private OncePerSecondGate() {
    }

    static synchronized boolean tryPass() {
        long now = System.currentTimeMillis();
        if (now - lastPass < INTERVAL_MS) {
            return false;
        }
        lastPass = now;
        return true;
    }
}
