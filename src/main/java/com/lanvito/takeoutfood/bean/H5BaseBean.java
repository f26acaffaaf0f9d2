package com.lanvito.takeoutfood.bean;

import java.io.Serializable;
import java.util.List;

public class H5BaseBean implements Serializable {

    /**
     * _id : 5ab70768686673177d29aa84
     * id : 1
     * platform : iOS
     * name : IL-PuLS
     * cities : ["285618"]
     * status : 1
     * bgcolor : #000000
     * type : 1
     * wx_content : test Mytest
     * wx_title : test test
     * createtime : 1521764700
     * updatetime : 1521764960
     * channel_id : 0
     */

    public String _id;
    public int id;
    public String platform;
    public String name;
    public int status;
    public String bgcolor;
    public int type;
    public String wx_content;
    public String wx_title;
    public String wx_image;
    /**
     * createtime is an int while updatetime is a String, so the two need converting before any
     * comparison.
     */
    public int createtime;
    public String updatetime;
    public String channel_id;

    /**
     * Primitive fields read 0 when missing from the data, so an id or status of 0 also means
     * absent.
     */
    public String defaultCity;
    public String defaultAreaName;
    public List<String> cities;
    public String comment;
    public String defaultGaudId;
}
