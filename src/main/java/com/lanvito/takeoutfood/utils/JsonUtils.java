/*
 * Wraps Gson so that parsing and writing never throw. Empty input or any exception gives null when
 * parsing and an empty string when writing. Both convertValue methods copy an object into another
 * type by writing it to JSON and parsing that text back.
 */
package com.lanvito.takeoutfood.utils;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class JsonUtils {
    /**
     * Of the two parsers, only this one logs the exception message before returning null.
     */
    public static <T> T fromJson3(String str, Class<T> cls) {
        try {
            if (!TextUtils.isEmpty(str)) {
                return new Gson().fromJson(str, cls);
            }
            return null;
        } catch (Exception e) {
            LogUtils.logInfo(e.getMessage());
            return null;
        }
    }

    //将Json转化为类
    public static <T> T fromJson2(String str, Type type) {
        try {
            if (TextUtils.isEmpty(str)) {
                return null;
            }
            return new Gson().fromJson(str, type);
        } catch (Exception e) {
            return null;
        }
    }

    public static String toJson2(Object obj) {
        if (obj == null) {
            return "";
        }
        try {
            return new Gson().toJson(obj);
        } catch (Exception e) {
            return "";
        }
    }

    // 先序列化为Json再解析为目标类型
    public static <T> T convertValue(Object obj, Class<T> cls) {
        try {
            return fromJson3(toJson2(obj), cls);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns null at once for a null object; the same failure rules as fromJson2 apply otherwise.
     */
    public static <T> T convertValue(Object obj, Type type) {
        if (obj == null) {
            return null;
        }
        try {
            return fromJson2(toJson2(obj), type);
        } catch (Exception e) {
            return null;
        }
    }

    /** toJson2 under the name some callers use. */
    public static String toJson(Object obj) {
        return toJson2(obj);
    }
}
