/*
 * Runs after a login check succeeds: adds one unit of the food to the shop cart through
 * CartManager, then updates the row's count and add button. It reads the cart view, restaurant and
 * views straight from the RestDetilsContentItem it was built with. It passes a CartAddCallback
 * that refreshes the cart and the list again when the add result arrives. onLoginEoor does
 * nothing, so a failed login leaves the cart unchanged.
 */
package com.lanvito.takeoutfood.adapter.item;

import android.text.TextUtils;
import android.view.View;

import com.lanvito.takeoutfood.bean.Food;
import com.lanvito.takeoutfood.listener.LoginListener;
import com.lanvito.takeoutfood.utils.AppCache;
import com.lanvito.takeoutfood.utils.CartManager;

import java.util.LinkedHashMap;

class AddCartLoginListener implements LoginListener {
    final RestDetilsContentItem contentItem;
    final Food food;

    AddCartLoginListener(RestDetilsContentItem contentItem, Food food) {
        this.contentItem = contentItem;
        this.food = food;
    }

    @Override
    public void onLoginSucc() {
        // The food is marked with the page kind before adding, so the cart entry carries it.
        food.isDrink = contentItem.isDrinkPage;
        // Normal branches send type 1; a restaurant with branchType 1 sends type 2 to CartManager.
        int type = 1;
        if (contentItem.restaurant.branchType == 1) {
            type = 2;
        }
        Food updateFood = CartManager.addFood(contentItem.cartView.getAddCartBranchId(), contentItem.cartView.getAddCartShrepasId(), contentItem.cartView.getCartFood(), food, true, AppCache.getCartAddress().location, type, new CartAddCallback(this));
        // A null result means nothing was added, so the row is left as it was.
        if (updateFood == null) {
            return;
        }
        LinkedHashMap<String, Food> shopFoods = CartManager.getShopFoods(contentItem.cartView.getAddCartBranchId());
        if (shopFoods != null && shopFoods.size() > 0) {
            contentItem.cartView.setCartFood(shopFoods);
        }

        String canBuymax = food.itemMax;
        int count = updateFood.count;
        // itemMax is a limit only when it is all digits. For example, "3" with count 3 shows 3 and
        // hides the add button, while "0" or a non-numeric value means no limit.
        if (!TextUtils.isEmpty(canBuymax) && canBuymax.matches("\\d+")) {
            int max = Integer.valueOf(canBuymax);
            if (count >= max && max != 0) {
                contentItem.tvNum.setText(max + "");
                contentItem.ivAdd.setVisibility(View.GONE);
            } else {
                contentItem.updateCount(count);
            }
        } else {
            contentItem.updateCount(count);
        }
    }

    @Override
    public void onLoginEoor() {

    }
}
