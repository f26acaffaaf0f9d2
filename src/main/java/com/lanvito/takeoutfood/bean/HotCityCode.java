/*
 * A CityCode whose group label is always the trending label, in Chinese or English as LocaleUtils
 * reports the language.
 */
package com.lanvito.takeoutfood.bean;

import com.lanvito.takeoutfood.utils.LocaleUtils;

public class HotCityCode extends CityCode {
    public HotCityCode(String platform, String restaurant_id, String name, String letter) {
        super(platform, name, LocaleUtils.isChineseLanguage() ? "热门" : "Trending", letter);
    }

}
