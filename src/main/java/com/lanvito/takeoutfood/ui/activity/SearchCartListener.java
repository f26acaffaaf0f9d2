/*
 * Refreshes the search screen after a cart add. It pushes the new food map into the cart view and
 * then prefers CartManager's stored foods for the cart view's branch. Both the hot-word list and
 * the search result list are redrawn so their counts match the cart.
 */
package com.lanvito.takeoutfood.ui.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvito.takeoutfood.bean.Cart;
import com.lanvito.takeoutfood.bean.Food;
import com.lanvito.takeoutfood.listener.CartAddListener;
import com.lanvito.takeoutfood.utils.CartManager;

import java.util.LinkedHashMap;

class SearchCartListener implements CartAddListener {
    final SearchActivity activity;

    SearchCartListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void AddResult(Food cartFood, boolean addResult, LinkedHashMap<String, Food> foodMap, Cart cart) {
        // A reply that lands after the screen is gone (its views unbound) has nothing to update.
        if (activity.cartView == null) {
            return;
        }
        // The reply's map is applied first so the cart view has contents even when CartManager
        // holds nothing for the branch.
        activity.cartView.setCartFood(foodMap);
        LinkedHashMap<String, Food> foodLinkedHashMap = CartManager.getShopFoods(activity.cartView.getAddCartBranchId());
        // A non-empty stored map for the branch replaces the reply's map; a null or empty one
        // leaves the reply's map in place.
        if (foodLinkedHashMap != null && foodLinkedHashMap.size() > 0) {
            activity.cartView.setCartFood(foodLinkedHashMap);
        }
        RecyclerView.Adapter adapter = activity.hotWordRecyclerview.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (activity.searchRestFoodAdapter != null) {
            activity.searchRestFoodAdapter.notifyDataSetChanged();
        }
    }
}
