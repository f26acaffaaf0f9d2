/*
 * Runs after login succeeds to take one unit of a food out of the cart and bring the food detail
 * screen in line. It maps the food's itemType to a cart code, calls CartManager.reduceFood,
 * reloads the shop's cart, then updates the count label, minus button, badge and add button from
 * the returned item before redrawing the cart bar.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.lanvito.takeoutfood.bean.Food;
import com.lanvito.takeoutfood.listener.LoginListener;
import com.lanvito.takeoutfood.utils.AppCache;
import com.lanvito.takeoutfood.utils.CartManager;

import java.util.LinkedHashMap;

class CartLoginListener implements LoginListener {
    final FoodDetailActivity activity;
    final Food food;
    final String cartKey;

    CartLoginListener(FoodDetailActivity activity, Food food, String cartKey) {
        this.activity = activity;
        this.food = food;
        this.cartKey = cartKey;
    }

    @Override
    public void onLoginSucc() {
        // itemType "1" maps to 2, "2" maps to 3, and an empty or any other value stays 1.
        int itemType = 1;
        if (!TextUtils.isEmpty(activity.foodData.itemType) && activity.foodData.itemType.equals("1")) {
            itemType = 2;
        } else if (!TextUtils.isEmpty(activity.foodData.itemType) && activity.foodData.itemType.equals("2")) {
            itemType = 3;
        }
        Food result = CartManager.reduceFood(activity.cartView.getAddCartBranchId(),
                activity.cartView.getAddCartShrepasId(), activity.cartView.getCartFood(), food,
                AppCache.getCartAddress().location, itemType, new CartUpdateCallback(this));
        LinkedHashMap<String, Food> foods = CartManager.getShopFoods(activity.cartView.getAddCartBranchId());
        if (foods != null) {
            activity.cartView.setCartFood(foods);
        }
        // A null result clears the count and hides the minus button and badge; a count of zero or
        // less also drops cartKey from the cart map and zeroes foodData.count.
        if (result == null) {
            activity.mTvItemCount.setText("");
            activity.mIvItemMinus.setVisibility(View.GONE);
            activity.mBadView.setVisibility(View.GONE);
        } else if (result.count <= 0) {
            activity.cartView.getCartFood().remove(cartKey);
            activity.mTvItemCount.setText("");
            activity.foodData.count = 0;
            activity.mIvItemMinus.setVisibility(View.GONE);
        } else {
            activity.mTvItemCount.setText("" + result.count);
        }
        String maxStr = food.itemMax;
        // The add button is shown again only when itemMax is all digits and no item remains, the
        // count is below the max, or the max is 0; e.g. max 5 with count 4 shows it, while count 5
        // leaves it unchanged.
        if (!TextUtils.isEmpty(maxStr) && maxStr.matches("\\d+")) {
            int max = Integer.valueOf(maxStr);
            if (((result == null) || (result != null && result.count < max)) || max == 0) {
                activity.mIvItemAdd.setVisibility(View.VISIBLE);
            }

        }
        activity.cartView.updateBottomView();
    }

    @Override
    public void onLoginEoor() {

    }
}
