/*
 * Response to a food deletion; its data field is a single Cart.
 */
package com.lanvito.takeoutfood.bean.resp;

import com.lanvito.takeoutfood.bean.Cart;

public class DeleteFoodResp extends BaseResp {
    public Cart data;
}
