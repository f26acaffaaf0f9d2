/*
 * Plain data for one news entry: title, description, image and time, all as strings.
 */
package com.lanvito.takeoutfood.bean;

import java.io.Serializable;

public class NewsInfo implements Serializable {
    /**
     * newsTitle : 最新数据
     * newsDesc : 最新数据
     * newsTime : 2017/12/01
     */
    public String newsTitle;
    public String newsDesc;
    public String newsImg;
    public String newsTime;
}
