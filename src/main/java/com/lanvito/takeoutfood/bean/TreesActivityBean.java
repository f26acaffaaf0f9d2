package com.lanvito.takeoutfood.bean;

public class TreesActivityBean {

    public String campTreeIcon;//种树入口图片
    public String campSharePic;//分享图片链接
    public String campBgPic;//种树界面背景图
    /**
     * The tree count is a string. Parse it before doing any sums with it.
     */
    public String campTreeCount;//种树颗树
    public String campDetailTitle;//种树详情跳转链接
    public String campShowBtnPic;//详情按钮图片地址
    public String campDetailDec;//详情描述
    public String campDec1;//种树活动描述1
    public String campDec2;//种树活动描述2

}
