/*
 * Pairs an item id with its name; GiftItemStrategy keeps a list of these as buyItems.
 */
package com.lanvito.takeoutfood.bean;

import java.io.Serializable;

/**
 * 赠品内容
 */
public class GiftItem implements Serializable {

    public String itemId; //商品id
    public String itemName; //商品名称

}
