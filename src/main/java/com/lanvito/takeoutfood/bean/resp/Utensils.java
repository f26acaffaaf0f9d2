/*
 * Package-private serializable utensil line with an int count and string ids and price.
 */
package com.lanvito.takeoutfood.bean.resp;

import java.io.Serializable;

class Utensils implements Serializable {
    public int count;
    public String cartId;
    public String itemId;
    public String itemPrice;
    public String branchId;
}
