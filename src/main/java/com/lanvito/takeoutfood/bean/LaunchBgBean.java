/*
 * Describes a launch background entry with its picture, title, share link and share content, a
 * times count and a login requirement.
 */
package com.lanvito.takeoutfood.bean;

import java.io.Serializable;

public class LaunchBgBean implements Serializable {

    public int id;
    public int isEEntry;
    public String name;  // 标题
    public String picture;
    public String shareUrl;
    public int times;
    public int needLogin; // 1：登录才能查看 0：任意用户
    public int isShare;
    public ShareInfo shareContext;

}
