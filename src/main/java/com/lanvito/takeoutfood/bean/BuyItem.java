/*
 * One purchased line: item and category ids, an integer price in fen and a quantity.
 */
package com.lanvito.takeoutfood.bean;

public class BuyItem {

    public String itemId;
    public String categoryId;
    public int price;//商品价格，方便后台记录购买清单价格（单位：分）
    public int quantity;//数量
}
