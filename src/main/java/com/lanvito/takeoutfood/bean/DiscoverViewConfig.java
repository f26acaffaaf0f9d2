package com.lanvito.takeoutfood.bean;

public class DiscoverViewConfig {

    public String bgcolor;// "transparent",  //背景色
    /**
     * Numbers are kept as text, e.g. "0"; parse them before use.
     */
    public String page_margin;//0 ,//页边框间隙
    public String modules_spacing;//0 //模块间隙
}
