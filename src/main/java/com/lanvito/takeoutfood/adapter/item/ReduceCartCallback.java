/*
 * Takes the CartManager reduce result for a ReduceCartLoginListener, replaces that row's cart food
 * map with the returned one and redraws the details list. The addSucc flag and the cart total are
 * not used.
 */
package com.lanvito.takeoutfood.adapter.item;

import com.lanvito.takeoutfood.bean.Cart;
import com.lanvito.takeoutfood.bean.Food;
import com.lanvito.takeoutfood.listener.CartAddListener;

import java.util.LinkedHashMap;

class ReduceCartCallback implements CartAddListener {
    final ReduceCartLoginListener host;

    ReduceCartCallback(ReduceCartLoginListener host) {
        this.host = host;
    }

    @Override
    public void AddResult(Food food, boolean addSucc, LinkedHashMap<String, Food> map, Cart carttotal) {
        host.contentItem.cartView.setCartFood(map);
        host.contentItem.adapter.notifyDataSetChanged();
    }
}
