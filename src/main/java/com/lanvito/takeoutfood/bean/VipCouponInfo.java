/*
 * A promotion package description with id, name, prices and total kept as strings, and a quantity
 * count.
 */
package com.lanvito.takeoutfood.bean;

import java.io.Serializable;

public class VipCouponInfo implements Serializable {
    public String describe;
    public String packageId;
    public String name;
    public String originalPrice;
    public String total;
    public String price;
    public int promotionQty;
}
