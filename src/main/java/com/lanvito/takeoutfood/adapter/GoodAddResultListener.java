/*
 * Handles the cart-add result for a GoodListAdapter row. A true flag shows the good_added_to_cart
 * toast. The adapter's cart is refreshed whatever the flag, and the returned map and cart are not
 * used.
 */
package com.lanvito.takeoutfood.adapter;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.Cart;
import com.lanvito.takeoutfood.bean.Food;
import com.lanvito.takeoutfood.listener.CartAddListener;
import com.lanvito.takeoutfood.utils.ToastUtils;

import java.util.LinkedHashMap;

class GoodAddResultListener implements CartAddListener {
    final GoodListAdapter.OneItemView itemView;

    GoodAddResultListener(GoodListAdapter.OneItemView view) {
        this.itemView = view;
    }

    @Override
    public void AddResult(Food food, boolean b, LinkedHashMap<String, Food> map, Cart cart) {
        if (b) {
            ToastUtils.show(itemView.context.getString(R.string.good_added_to_cart));
        }
        itemView.adapter.refreshCart();
    }
}
