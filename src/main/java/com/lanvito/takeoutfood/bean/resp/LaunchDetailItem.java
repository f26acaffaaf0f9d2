package com.lanvito.takeoutfood.bean.resp;

import com.lanvito.takeoutfood.bean.ShareInfo;

/**
 * 闪屏详情信息
 */

public class LaunchDetailItem extends BaseResp {


    /**
     * id : 2
     * position : 1
     * needLogin : 1
     * frequency : 7
     * isShare : 1
     * isEEntry : 0
     * name : 活动一
     * img :
     * pictureSize : 390x520
     */

    public int id;
    public int position;
    public int needLogin;
    public int frequency;
    public int isShare;
    public int isEEntry;
    public ShareInfo shareContext;
    public String name;
    public String url;
    public String img;
    /**
     * Size as WIDTHxHEIGHT text, e.g. 390x520; split on x to get numbers.
     */
    public String pictureSize;

}
