/*
 * Static helpers over the private "lanvito" SharedPreferences file, which is opened once from the
 * application context when the class loads, so that context must exist before SpUtils is first
 * used. Reads return the stored value or a per-method default: "" for getStringOrEmpty, 0 for
 * getInt and getLong, 1 for getIntOrOne, and false for getBoolean(key). Writes use apply(), which
 * updates memory at once and writes to disk asynchronously; the writers are synchronized on the
 * class.
 */
package com.lanvito.takeoutfood.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanvito.takeoutfood.LanvitoApplication;

public class SpUtils {

    private static SharedPreferences prefs = LanvitoApplication.getAppContext().
            getSharedPreferences("lanvito", Context.MODE_PRIVATE);

    /**
     * defValue is returned only when the key is absent.
     */
    public static String getString(String key, String defValue) {
        String result = prefs.getString(key, defValue);
        return result;
    }

    public synchronized static void putString(String key, String val) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, val);
        editor.apply();
    }

    public static Integer getInt(String key) {
        return prefs.getInt(key, 0);
    }

    public static long getLong(String key) {
        return prefs.getLong(key, 0);
    }

    public static String getStringOrEmpty(String key) {
        String result = prefs.getString(key, "");
        return result;
    }

    public static Boolean getBoolean(String key, boolean defValue) {
        final boolean values = prefs.getBoolean(key, defValue);
        return values;
    }

    public static boolean getBooleanOr(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public static Boolean getBoolean(String key) {
        final boolean values = prefs.getBoolean(key, false);
        return values;
    }

    public synchronized static void putBoolean(String key, Boolean val) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, val);
        editor.apply();
    }

    public static Integer getIntOrOne(String key) {
        return prefs.getInt(key, 1);
    }

    public synchronized static void putInt(String key, int val) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, val);
        editor.apply();
    }

    public static Integer getIntOr(String key, int mRequestId) {
        return prefs.getInt(key, mRequestId);
    }

    public synchronized static void putLong(String key, long l) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, l);
        editor.apply();
    }

    /** The stored text, "" when none (getStringOrEmpty). */
    public static String getString(String key) {
        return getStringOrEmpty(key);
    }

    /**
     * Stores a boolean under the key.
     */
    public static void put(String key, boolean val) {
        putBoolean(key, val);
    }

    /** Forgets the order number a push opened ("JPush_orderNo"). */
    public static void clearJPushOrderNo() {
        // Stores "" rather than removing the key, so getStringOrEmpty returns "" in both cases.
        putString("JPush_orderNo", "");
    }

    /** Keeps the number of the order placed last. */
    public static void saveLastOrderNo(String orderNo) {
        putString("last_orderNo", orderNo);
    }
}
