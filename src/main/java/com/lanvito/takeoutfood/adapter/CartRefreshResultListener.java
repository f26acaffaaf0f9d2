/*
 * Receives the cart result from the reduceFood call in CartAddLoginListener. It stores the
 * returned map as both the adapter's cartFoods and cartView's cart, then notifyDataSetChanged
 * redraws every row; the boolean flag and cart argument are ignored.
 */
package com.lanvito.takeoutfood.adapter;

import com.lanvito.takeoutfood.bean.Cart;
import com.lanvito.takeoutfood.bean.Food;
import com.lanvito.takeoutfood.listener.CartAddListener;

import java.util.LinkedHashMap;

class CartRefreshResultListener implements CartAddListener {
    final CartAddLoginListener owner;

    CartRefreshResultListener(CartAddLoginListener owner) {
        this.owner = owner;
    }

    @Override
    public void AddResult(Food food, boolean b, LinkedHashMap<String, Food> map, Cart cart) {
        owner.content.adapter.cartFoods = map;
        owner.content.adapter.cartView.setCartFood(map);
        owner.content.adapter.notifyDataSetChanged();
    }
}
