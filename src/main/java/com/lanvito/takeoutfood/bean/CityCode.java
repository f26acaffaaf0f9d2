package com.lanvito.takeoutfood.bean;

import java.io.Serializable;

/**
 * A country or region and its phone code, as the region-code list returns it. The section is the
 * index letter (or the label of the hot group) it is listed under.
 */
public class CityCode implements Serializable {
    public String name; //名称
    public String code; //区号
    public String pinyin; //分组
    public String letter; //首字母

    public CityCode() {
    }

    public CityCode(String name, String code, String pinyin, String letter) {
        this.name = name;
        this.code = code;
        this.pinyin = pinyin;
        this.letter = letter;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    /** The group the entry is listed under; "#" when it has none. */
    public String getSection() {
        return pinyin == null || pinyin.length() == 0 ? "#" : pinyin;
    }
}
