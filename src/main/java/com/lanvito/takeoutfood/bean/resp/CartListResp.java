/*
 * Response whose data field is a list of Cart entries.
 */
package com.lanvito.takeoutfood.bean.resp;

import com.lanvito.takeoutfood.bean.Cart;

import java.util.List;

public class CartListResp extends BaseResp {
	public List<Cart> data;
}
