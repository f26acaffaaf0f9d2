/*
 * Plain data for one launch-screen image with its link, display duration and login flag.
 */
package com.lanvito.takeoutfood.bean;

import java.io.Serializable;

public class Image implements Serializable {
    //跳转的地址
    public String url;
    //启动图片名字
    public String picture;
    //图片展示时长
    public int stayTime;
    //是否需要登录才能使用。
    public int needLogin;
}
