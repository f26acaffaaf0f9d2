package com.lanvito.takeoutfood.bean;

public class Banner {
    public String images;
    public String url;
    public String name;
    /**
     * Share content pairs with isShare and matters when isShare is 1.
     */
    public ShareInfo shareContext;
    public int isShare;// 0、不需要分享标志  1、需要分享标志
    public int isEEntry;// 0、不带特殊参数、1、需要在url 后面帯参数
    public int timeInterval;//弹框时间间隔
    public int needLogin;       //0-----wap页面不带auth_code, 1------wap页面带auth_code
}
