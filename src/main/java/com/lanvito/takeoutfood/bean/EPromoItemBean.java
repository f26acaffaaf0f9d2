package com.lanvito.takeoutfood.bean;

public class EPromoItemBean {
    public String promoId;//优惠活动Id
    public String restaurantId;//分店id
    public String promoIcon;//优惠券图标
    public String promoDesc;//优惠券描述
    public float promoPrice;//优惠券面额
    /**
     * promoCodeId is separate from promoId; keep the two apart.
     */
    public String promoCodeId;//优惠券id

}
