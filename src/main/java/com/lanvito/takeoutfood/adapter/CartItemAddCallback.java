/*
 * Receives the result of CartManager.addFood for a CartItem row and forwards the returned cart map
 * to the row's adapter: cartView gets it first, then onCartChanged rebuilds the list from it.
 */
package com.lanvito.takeoutfood.adapter;

import com.lanvito.takeoutfood.bean.Cart;
import com.lanvito.takeoutfood.bean.Food;
import com.lanvito.takeoutfood.listener.CartAddListener;

import java.util.LinkedHashMap;

class CartItemAddCallback implements CartAddListener{
    final CartAdapter.CartItem item;

    CartItemAddCallback(CartAdapter.CartItem item) {
        this.item = item;
    }

    @Override
    public void AddResult(Food changeResult, boolean isAdd, LinkedHashMap<String, Food> foodLinkedHashMap, Cart serverCart) {
        item.cartAdapter.cartView.setCartFood(foodLinkedHashMap);
        item.cartAdapter.onCartChanged(foodLinkedHashMap);
    }
}
