package com.lanvito.takeoutfood.listener;

import com.lanvito.takeoutfood.bean.PromoSelectedStrategyBean;

import java.util.List;

/**
 * Told the promotions the user picked on the promotion page, the remark and whether a coupon goes back.
 */
public interface PromoViewListener {
    void selectItemPromo(List<PromoSelectedStrategyBean> promobean, String remark, boolean backCoupon);
}
