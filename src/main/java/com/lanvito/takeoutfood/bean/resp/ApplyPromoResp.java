/*
 * Response to applying a promotion; its data is a PromoOrderApplyBean with the promotion orders,
 * the fee, a balance flag and the order number.
 */
package com.lanvito.takeoutfood.bean.resp;

import com.lanvito.takeoutfood.bean.PromoOrderApplyBean;

public class ApplyPromoResp extends BaseResp {


    /**
     * data : {"promotionOrders":["orderNo2@deliveryFee1@dealPrice1","orderNo2@deliveryFee1@dealPrice1","orderNo3@deliveryFee2@dealPrice1"],"promotionFee":10,"isUseBanlance":1,"orderNo":"@@@orderNo"}
     */

    public PromoOrderApplyBean data;


}
