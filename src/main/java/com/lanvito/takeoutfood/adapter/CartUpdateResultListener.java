/*
 * Bound directly to an ItemContent, it makes the returned map the adapter's cart state. The map is
 * stored in both cartFoods and cartView before notifyDataSetChanged redraws the list; the food,
 * flag and cart arguments are ignored.
 */
package com.lanvito.takeoutfood.adapter;

import com.lanvito.takeoutfood.bean.Cart;
import com.lanvito.takeoutfood.bean.Food;
import com.lanvito.takeoutfood.listener.CartAddListener;

import java.util.LinkedHashMap;

class CartUpdateResultListener implements CartAddListener {
    final SeeItemFoodAdapter.ItemContent content;

    CartUpdateResultListener(SeeItemFoodAdapter.ItemContent content){
        this.content=content;
    }

    @Override
    public void AddResult(Food food, boolean b, LinkedHashMap<String, Food> map, Cart cart) {
        content.adapter.cartFoods = map;
        content.adapter.cartView.setCartFood(map);
        content.adapter.notifyDataSetChanged();
    }
};
