/*
 * Reacts to a cart add by pushing the returned cart contents into the adapter's cart view and then
 * telling the adapter that the cart changed; the food, result flag and order arguments are not
 * used.
 */
package com.lanvito.takeoutfood.adapter;

import com.lanvito.takeoutfood.bean.Cart;
import com.lanvito.takeoutfood.bean.Food;
import com.lanvito.takeoutfood.listener.CartAddListener;

import java.util.LinkedHashMap;

class CartResultCallback implements CartAddListener {
    final CartAdapter.CartItem item;

    CartResultCallback(CartAdapter.CartItem cartItem) {
        this.item = cartItem;
    }

    @Override
    public void AddResult(Food food, boolean result, LinkedHashMap<String, Food> cartFoods, Cart
            orderData1) {
        item.adapter.cartView.setCartFood(cartFoods);
        item.adapter.onCartChanged(cartFoods);
    }
}
