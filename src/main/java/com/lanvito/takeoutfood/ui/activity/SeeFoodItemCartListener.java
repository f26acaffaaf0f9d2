/*
 * Refreshes SeeFoodItemActivity after a cart add. Both updates run whatever succ is, and each is
 * skipped when its view or adapter is null.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.bean.Cart;
import com.lanvito.takeoutfood.bean.Food;
import com.lanvito.takeoutfood.listener.CartAddListener;

import java.util.LinkedHashMap;

class SeeFoodItemCartListener implements CartAddListener {
    final SeeFoodItemActivity activity;

    SeeFoodItemCartListener(final SeeFoodItemActivity activity) {
        this.activity = activity;
    }
    @Override
    public void AddResult(Food fadd, boolean succ, LinkedHashMap<String, Food> allFoods,
            Cart cart) {
        if (activity.cartView != null) {
            // The cart view receives the full food map, not just the added item.
            activity.cartView.setCartFood(allFoods);
        }
        if (activity.searchRestFoodAdapter != null)
            activity.searchRestFoodAdapter.notifyDataSetChanged();
    }
}
