/*
 * Listener for a finished cart add: it hands the resulting cart map to the owning cart adapter's
 * view, then tells that adapter the cart changed. The food, the add flag and the source cart are
 * not used.
 */
package com.lanvito.takeoutfood.adapter;

import com.lanvito.takeoutfood.bean.Cart;
import com.lanvito.takeoutfood.bean.Food;
import com.lanvito.takeoutfood.listener.CartAddListener;

import java.util.LinkedHashMap;

class CartAddResultCallback implements CartAddListener {
    final CartReduceClickListener owner;

    CartAddResultCallback(CartReduceClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void AddResult(Food foodData, boolean canAdd, LinkedHashMap<String, Food> toCart, Cart cartSource) {
        owner.cartItem.cartAdapter.cartView.setCartFood(toCart);
        owner.cartItem.cartAdapter.onCartChanged(toCart);
    }
}
