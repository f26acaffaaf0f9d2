/*
 * Copies a cart add result into the food detail screen. The cart view gets the new food map, and
 * the returned count is written to both the page's item model and the food held by the login
 * listener.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.View;

import com.lanvito.takeoutfood.bean.Cart;
import com.lanvito.takeoutfood.bean.Food;
import com.lanvito.takeoutfood.widget.CartView;

import java.util.LinkedHashMap;

class FoodDetailAddCartListener implements com.lanvito.takeoutfood.listener.CartAddListener {
    final AddToCartLoginListener parent;
    FoodDetailAddCartListener(AddToCartLoginListener parent) {
        this.parent = parent;
    }

    @Override
    public void AddResult(Food food, boolean isSuccess, LinkedHashMap<String, Food> foods, Cart cart) {
        CartView cartView = parent.activity.cartView;
        // Without a cart view the whole result is ignored.
        if (cartView == null) {
            return;
        }
        cartView.setCartFood(foods);
        int count = food.count;
        parent.activity.itemModel.count = count;
        parent.food.count = count;
        parent.activity.mIvItemMinus.setVisibility(View.VISIBLE);
        // The badge showing the in-cart total appears only for items with options whose count is
        // above zero.
        if (parent.food.optionFlg != 0 && parent.activity.itemModel.count > 0) {
            parent.activity.mBadView.setVisibility(View.VISIBLE);
            int bad = parent.activity.countInCart(food);
            parent.activity.mTvBad.setText(String.valueOf(bad));
        } else {
            parent.activity.mBadView.setVisibility(View.GONE);
        }
    }
}
