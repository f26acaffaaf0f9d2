/*
 * Holds one spec combination of a dish, with its own price, original price, stock and picture.
 */
package com.lanvito.takeoutfood.bean;

import java.io.Serializable;

/**
 * 多规范 商品返回的实体类
 */
public class FoodSpecsAllBean implements Serializable {

    public String foodSpecsID;
    public float price;
    public float originalPrice;
    /**
     * A boxed Integer, so it can be null when no value is set.
     */
    public Integer stock;
    public String specsKey;
    public String name;
    public String discount;
    public String picture;
}
