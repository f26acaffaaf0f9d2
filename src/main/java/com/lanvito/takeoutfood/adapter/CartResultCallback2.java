/*
 * Receives the cart result of the reduce started in AddCartLoginCallback and copies the new food
 * map into the search adapter and, when one is attached, into its cart view.
 */
package com.lanvito.takeoutfood.adapter;

import com.lanvito.takeoutfood.bean.Cart;
import com.lanvito.takeoutfood.bean.Food;
import com.lanvito.takeoutfood.listener.CartAddListener;

import java.util.LinkedHashMap;

class CartResultCallback2 implements CartAddListener {
    final AddCartLoginCallback callback;

    CartResultCallback2(AddCartLoginCallback callback) {
        this.callback = callback;
    }

    @Override
    public void AddResult(Food food, boolean addFood, LinkedHashMap<String, Food> mapFood, Cart cart) {
        callback.content.outerAdapter.cartFood = mapFood;

        if(callback.content.outerAdapter.cartView != null ) {
            callback.content.outerAdapter.cartView.setCartFood(mapFood);
        }
        // Redraws every row, so the counts of all items that read the shared map update too.
        callback.content.outerAdapter.notifyDataSetChanged();
    }
}
