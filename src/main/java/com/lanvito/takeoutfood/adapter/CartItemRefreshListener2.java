/*
 * Cart-add callback for an online cart row that ignores the food and success flag, shows the
 * returned cart map in the cart view and then notifies the cart adapter of the new map.
 */
package com.lanvito.takeoutfood.adapter;

import com.lanvito.takeoutfood.bean.Cart;
import com.lanvito.takeoutfood.bean.Food;
import com.lanvito.takeoutfood.listener.CartAddListener;

import java.util.LinkedHashMap;

class CartItemRefreshListener2 implements CartAddListener {
    final CartAdapter.OnlineCartItem cartItem;

    CartItemRefreshListener2(CartAdapter.OnlineCartItem cartItem) {
        this.cartItem = cartItem;
    }

    @Override
    public void AddResult(Food food, boolean isSuccess, LinkedHashMap<String, Food> cart, Cart allCart) {
        cartItem.cartAdapter.cartView.setCartFood(cart);
        cartItem.cartAdapter.onCartChanged(cart);
    }
}
