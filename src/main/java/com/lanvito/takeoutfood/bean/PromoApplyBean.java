/*
 * One promotion applied to an order: promo and code ids, name, deducted amount, strategy type,
 * image and id, description, restaurant and deduction type.
 */
package com.lanvito.takeoutfood.bean;

import java.io.Serializable;

public class PromoApplyBean implements Serializable {

    public String promoId;
    public String promoCodeId;
    public String promoName;
    public float derateAmount;
    public String strategyType;
    public String strategyImgSrc;
    public String restaurantId;
    public int strategyId;
    public String descript;
    public String derateType;
}
