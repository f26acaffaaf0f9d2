/*
 * One selected promotion strategy: strategy, promo and code ids, type, name, price and a numeric
 * seller id.
 */
package com.lanvito.takeoutfood.bean;

import java.io.Serializable;

public class PromoSelectedStrategyBean implements Serializable {

    public String strategyId;
    public String promoId;
    public String strategyType;
    public String promoName;
    public String promoCodeId;
    public float promoPrice;
    public long seller_id;
}
