package com.lanvito.takeoutfood.bean;

public class ECouponItemBean {
    public String couponDesc;//优惠券描述
    public String couponIcon;//优惠券图标
    public String couponCode;//优惠券code
    /**
     * Face value as float; add such values with care for rounding.
     */
    public float couponPrice;//优惠券面额
}
