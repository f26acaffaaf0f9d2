/*
 * Receives the result of adding a food to the cart on a FoodFragment. It replaces the fragment's
 * cart map, passes it to the cart view when one exists, sets the adapter keyword to the captured
 * itemId, and then redraws the adapter.
 */
package com.lanvito.takeoutfood.ui.fragment;

import android.text.TextUtils;

import com.lanvito.takeoutfood.bean.Cart;
import com.lanvito.takeoutfood.listener.CartAddListener;

import java.util.LinkedHashMap;

class FoodCartListener implements CartAddListener {

    final FoodFragment fragment;

    final String itemId;

    FoodCartListener(FoodFragment fragment, String itemId) {
        this.fragment = fragment;
        this.itemId = itemId;
    }

    @Override
    public void AddResult(com.lanvito.takeoutfood.bean.Food food, boolean success, LinkedHashMap<String, com.lanvito.takeoutfood.bean.Food> cartMap, Cart cart) {
        fragment.cartFoodMap = cartMap;
        if (fragment.cartView != null) {
            fragment.cartView.setCartFood(fragment.cartFoodMap);
        }
        if (!TextUtils.isEmpty(itemId)) {
            // A null or empty itemId leaves the adapter's keyword unchanged, but the redraw below
            // still happens.
            fragment.adapter.setKeyword(itemId);
        }
        fragment.adapter.notifyDataSetChanged();
        fragment.adapter.notifyLastFoodChanged();
    }
}
