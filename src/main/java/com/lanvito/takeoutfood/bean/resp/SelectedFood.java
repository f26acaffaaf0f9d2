/*
 * Package-private serializable record of one cart item; its count, prices and ids are all held as
 * strings.
 */
package com.lanvito.takeoutfood.bean.resp;

import java.io.Serializable;

class SelectedFood implements Serializable {
    public String cartId;
    public String count;
    public String totalPrice;
    public String desc;
    public String itemName;
    public String branchId;
    public String itemPrice;
    public String itemId;

}
