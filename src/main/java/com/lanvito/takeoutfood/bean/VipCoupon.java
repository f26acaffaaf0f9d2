/*
 * A coupon: promo and code ids, name, an int price and a long seller id.
 */
package com.lanvito.takeoutfood.bean;

import java.io.Serializable;

public class VipCoupon implements Serializable {

    public String promoId;
    public String promoCodeId;
    public String promoName;
    public int promoPrice;
    public long seller_id;
}
