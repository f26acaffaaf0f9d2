package com.lanvito.takeoutfood.bean;

public enum  SHARE_MEDIA {
    /**
     * Only two targets. The QQ and Qzone fields in ShareInfo have no matching value.
     */
    WEIXIN,WEIXIN_CIRCLE; //微信 朋友圈

}
