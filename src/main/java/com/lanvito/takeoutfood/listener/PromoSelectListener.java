/*
 * Callback passing the selected promo strategy beans, a promo id, and a boolean flag.
 */
package com.lanvito.takeoutfood.listener;

import com.lanvito.takeoutfood.bean.PromoSelectedStrategyBean;

import java.util.List;

public interface PromoSelectListener {
    void selectItemPromo(List<PromoSelectedStrategyBean> promoSelectedStrategyBeanList,String promoId,boolean flag);
}
