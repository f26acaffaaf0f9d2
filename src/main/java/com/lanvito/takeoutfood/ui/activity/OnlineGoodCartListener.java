/*
 * Cart-add callback for OnlineGoodDetail: on success it reloads the cart list, marks the detail as
 * changed and plays the add animation with ivCart and goOrder. The loading indicator is dismissed
 * either way.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.bean.Cart;
import com.lanvito.takeoutfood.bean.Food;
import com.lanvito.takeoutfood.listener.CartAddListener;

import java.util.LinkedHashMap;

/**
 * 加入购物车回调.
 *
 */
class OnlineGoodCartListener implements CartAddListener {

    final OnlineGoodDetail detail;

    OnlineGoodCartListener(OnlineGoodDetail onlineGoodDetail) {
        detail = onlineGoodDetail;
    }

    @Override
    public void AddResult(Food data, boolean flag, LinkedHashMap<String, Food> cat, Cart cart) {
        if (flag) {
            detail.loadCartList();
            detail.isChange = true;
            //添加成功
            OnlineGoodDetail.startAddAnimation(detail,
                    detail.ivCart,
                    detail.goOrder);
        }
        // Dismissal sits outside the flag check, so a failed add also clears the loading state.
        detail.dismissLoading();
    }
}
