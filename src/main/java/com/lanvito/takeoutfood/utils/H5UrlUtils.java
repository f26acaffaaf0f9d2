/*
 * Returns the configured "Base_h5_url" value, or a fixed default URL when that value is empty.
 */
package com.lanvito.takeoutfood.utils;

import android.text.TextUtils;

public class H5UrlUtils {

    public static String getBaseH5Url() {
        if(!TextUtils.isEmpty(ConfigStore.getStringOrEmpty("Base_h5_url"))) {
            return ConfigStore.getStringOrEmpty("Base_h5_url");
        } else {
            return "https://m.shop.example/";
        }
    }
}
