/*
 * One item line for a fee request: item id, float price, quantity and an integer promotion flag.
 */
package com.lanvito.takeoutfood.bean;

public class DelFeeRequest {

    public String itemId;
    public float price;
    public int quantity;
    public int is_promotion;
}
