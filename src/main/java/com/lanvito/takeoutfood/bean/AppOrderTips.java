package com.lanvito.takeoutfood.bean;

import java.io.Serializable;

public class AppOrderTips implements Serializable {
    public String chName;//中文显示
    public String enName;//英文显示
    /**
     * Default value, one for both languages, unlike chName and enName.
     */
    public String memoDesc;//默认值
    public int type;//0不显示  1下拉   2输入框
}
