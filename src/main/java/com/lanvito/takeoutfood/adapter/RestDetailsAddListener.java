package com.lanvito.takeoutfood.adapter;

import com.lanvito.takeoutfood.bean.Cart;
import com.lanvito.takeoutfood.bean.Food;
import com.lanvito.takeoutfood.listener.CartAddListener;

import java.util.LinkedHashMap;

class RestDetailsAddListener implements CartAddListener {
    final RestDetailsAdapter restDetailsAdapter;

    RestDetailsAddListener(RestDetailsAdapter restDetailsAdapter) {
        this.restDetailsAdapter = restDetailsAdapter;
    }

    @Override
    public void AddResult(Food food, boolean isSuccess, LinkedHashMap<String, Food> cart,
                          Cart save) {
        restDetailsAdapter.cartView.setCartFood(cart);
        // The refresh is posted to the cart view so it runs on the UI thread.
        restDetailsAdapter.cartView.post(() -> restDetailsAdapter.notifyDataSetChanged());
    }
}
