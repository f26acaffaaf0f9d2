/*
 * Carries branch promotions for order confirmation as a PromoBranchApplyBean list.
 */
package com.lanvito.takeoutfood.bean.resp;

import com.lanvito.takeoutfood.bean.PromoBranchApplyBean;

import java.util.List;

/*
 * 类说明：确认订单中门店优惠返回信息
 */
public class SelectApplyPromoResp extends BaseResp {
    public List<PromoBranchApplyBean> data;
}
