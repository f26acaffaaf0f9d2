/*
 * Receives a cart change made from a search-result row. It shares the new food map with the search
 * adapter and, if one is attached, its cart view, then redraws the list so every row's count
 * matches the map.
 */
package com.lanvito.takeoutfood.adapter;

import com.lanvito.takeoutfood.bean.Cart;
import com.lanvito.takeoutfood.bean.Food;
import com.lanvito.takeoutfood.listener.CartAddListener;

import java.util.LinkedHashMap;

class SearchCartResultCallback implements CartAddListener {
    final SearchRestFoodAdapter.ItemContent content;

    SearchCartResultCallback(SearchRestFoodAdapter.ItemContent content) {
        this.content = content;
    }

    @Override
    public void AddResult(Food food, boolean addFood, LinkedHashMap<String, Food> mapFood, Cart cart) {
        content.outerAdapter.cartFood = mapFood;

        if(content.outerAdapter.cartView != null ) {
            content.outerAdapter.cartView.setCartFood(mapFood);
        }
        content.outerAdapter.notifyDataSetChanged();
    }
}
