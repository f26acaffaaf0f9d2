/*
 * One dish line in an order list, with price, promotion price and flag, count and chosen specs.
 * isLargess is an int here, unlike the boolean in Food.
 */
package com.lanvito.takeoutfood.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 订单列表的item
 */
public class ListFoodItem implements Serializable{
    public String itemId;
    public String itemName;
    public String imagepath;
    public float price;
    public int count;
    public float promotionPrice;
    public int isPromotion;
    public List<OnLineSubSel> specs_detail;
    public int isLargess;
}
