package com.lanvito.takeoutfood.utils;

import com.amap.api.services.core.ServiceSettings;

/**
 * Settings of the AMap search service, applied before each search: answers in the app's language.
 */
final class MapSearchHelper {

    private MapSearchHelper() {
    }

    static void prepare() {
        ServiceSettings.getInstance().setLanguage(
                LocaleUtils.isChineseLanguage() ? ServiceSettings.CHINESE : ServiceSettings.ENGLISH);
    }
}
