/*
 * Event object that carries a WeChat authorization code, set through the constructor.
 */
package com.lanvito.takeoutfood.bean;

/**
 * 拿到微信授权的code
 */
public class WxEventBus {

    public String wxCode;

    public WxEventBus(String wxCode) {
        this.wxCode = wxCode;
    }
}
