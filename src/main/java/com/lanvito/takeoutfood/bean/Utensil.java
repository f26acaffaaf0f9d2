/*
 * A utensil cart item with ids, flags, name, status, count and an int price. isHighLight starts
 * false for each new instance.
 */
package com.lanvito.takeoutfood.bean;

import java.io.Serializable;

//餐具
public class Utensil  implements Serializable {

    public String cartId;
    public String branchId;
    public String restaurantId;
    public String itemId;
    public int bwic;
    public int extTime;
    public int optionFlg;
    public String itemName;
    public int status;
    public int count;
    public int itemPrice;
    public int newFlg;
    public int isPromotion;
    public boolean isHighLight = false; // 是否高亮显示
}
