/*
 * Response whose data field is a single Cart.
 */
package com.lanvito.takeoutfood.bean.resp;

import com.lanvito.takeoutfood.bean.Cart;

public class GetCartResp extends BaseResp{
    public Cart data;
}
