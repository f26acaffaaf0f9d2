/*
 * Keeps the app's chosen Locale as Gson JSON under the "language" key through SpUtils and applies
 * it to resources. When nothing is saved, getSavedLocale falls back to the system locale.
 * isChineseLanguage reads that saved choice to pick the ServiceSettings language.
 * applyServiceLanguage then refetches the city list, which CityResponseCallback stores. A few
 * null-aware list helpers and aliases sit alongside.
 */
package com.lanvito.takeoutfood.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.amap.api.services.core.ServiceSettings;
import com.google.gson.Gson;
import com.lanvito.takeoutfood.LanvitoApplication;
import com.lanvito.takeoutfood.api.ApiClient;

import java.util.List;
import java.util.Locale;

public class LocaleUtils {
    public static void saveLocale(Locale locale) {
        Gson gson = new Gson();
        SpUtils.putString("language", gson.toJson(locale));
    }

    /**
     * An empty or missing stored string means no choice was saved, so the current system locale is
     * returned instead.
     */
    public static Locale getSavedLocale(Context context) {
        Gson gson = new Gson();
        String json = SpUtils.getStringOrEmpty("language");
        if (TextUtils.isEmpty(json)) {
            return getSystemLocale(context);
        } else {
            return gson.fromJson(json, Locale.class);
        }
    }

    public static void fetchCityList() {
        ApiClient.getInstance().fetchNewCity()
                .subscribe(new CityResponseCallback());
    }

    public static Locale getSystemLocale(Context context) {
        Locale locale = null;
        // From API 24 the configuration holds a locale list whose first entry is the primary
        // locale; older versions expose a single locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = context.getResources().getConfiguration().getLocales().get(0);
        } else {
            locale = context.getResources().getConfiguration().locale;
        }
        return locale;
    }

    /**
     * Changes the configuration of the context's Resources in place, pushes it with
     * updateConfiguration, then saves the locale so that getSavedLocale returns it later.
     */
    public static void setAppLocale(Context context, Locale locale) {
        Configuration configuration = context.getResources().getConfiguration();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLocale(locale);
        } else {
            configuration.locale = locale;
        }

        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        context.getResources().updateConfiguration(configuration, displayMetrics);

        saveLocale(locale);
    }

    public static void applyServiceLanguage() {
        ServiceSettings settings = ServiceSettings.getInstance();
        if (LocaleUtils.isChineseLanguage()) {
            settings.setLanguage("zh-CN");
        } else {
            settings.setLanguage("en");
        }
        fetchCityList();
    }

    public static boolean isChineseLanguage() {
        Context context = LanvitoApplication.getAppContext();
        // Compares only the language code, whatever the region. Example: "zh" gives true and "en"
        // gives false.
        if (getSavedLocale(context).getLanguage().endsWith("zh")) {
            return true;
        }
        return false;
    }

    public static void setServiceLanguage(String code) {
        ServiceSettings.getInstance().setLanguage(code);
    }

    public static boolean isEmptyList(List<? extends Object> list) {
        return list == null || list.isEmpty();
    }

    /**
     * True when both lists are non-null, have the same size and every entry of list1 is found in
     * list2. Matches are counted per entry of list1, so ["a", "a"] and ["a", "b"] give true, and
     * two empty lists give true.
     */
    public static boolean sameElements(List<String> list1, List<String> list2) {
        if (list1 == null || list2 == null) {
            return false;
        }
        if (list1.size() != list2.size()) {
            return false;
        }
        int size = list1.size();
        int matchedCount = 0;
        for (String str : list1) {
            if (list2.contains(str)) {
                matchedCount++;
            }
        }
        if (matchedCount == size) {
            return true;
        }
        return false;
    }

    /** isEmptyList under the name some callers use. */
    public static boolean isEmpty(List<? extends Object> list) {
        return isEmptyList(list);
    }

    /** isChineseLanguage under the name some callers use. */
    public static boolean isChinese() {
        return isChineseLanguage();
    }

    /** sameElements under the name some callers use. */
    public static boolean isSameList(List<String> list1, List<String> list2) {
        return sameElements(list1, list2);
    }
}
