/*
 * Extends BaseResp with a single data field holding a Cart object.
 */
package com.lanvito.takeoutfood.bean.resp;

import com.lanvito.takeoutfood.bean.Cart;

public class ModifyCartResp extends BaseResp {

	public Cart data;

}
