/*
 * Response that wraps a PromoOrder in data, on top of the BaseResp fields.
 */
package com.lanvito.takeoutfood.bean;

import com.lanvito.takeoutfood.bean.resp.BaseResp;

public class OrderPromoResp extends BaseResp {

    public PromoOrder data;

}
