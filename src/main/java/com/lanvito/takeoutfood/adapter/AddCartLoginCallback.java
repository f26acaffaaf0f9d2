/*
 * After login, removes one unit of a food from the shop cart and brings the search-result row's
 * count, minus button and marker in line with the result. CartManager.reduceFood returns the
 * updated food directly, and CartResultCallback2 receives the resulting map and pushes it into the
 * adapter and cart view. The cart's bottom bar is refreshed last, so it reflects the reduced
 * count.
 */
package com.lanvito.takeoutfood.adapter;

import android.text.TextUtils;
import android.view.View;

import com.lanvito.takeoutfood.bean.Food;
import com.lanvito.takeoutfood.listener.LoginListener;
import com.lanvito.takeoutfood.utils.AppCache;
import com.lanvito.takeoutfood.utils.CartManager;
import com.lanvito.takeoutfood.utils.LogUtils;

import java.util.LinkedHashMap;

class AddCartLoginCallback implements LoginListener {
    final SearchRestFoodAdapter.ItemContent content;
    final Food food;

    AddCartLoginCallback(SearchRestFoodAdapter.ItemContent content, Food food) {
        this.content = content;
        this.food = food;
    }

    @Override
    public void onLoginSucc() {
        try {
            // Cart type 1 is the default; a restaurant whose branchType is 1 uses type 2 instead.
            int chooseCartType = 1;
            if (content.outerAdapter.cartView.restaurant.branchType == 1) {
                chooseCartType = 2;
            }
            Food food1 = CartManager.reduceFood(content.outerAdapter.cartView.getAddCartBranchId(),
                    content.outerAdapter.cartView.getAddCartShrepasId(), content.outerAdapter.cartView.getCartFood(), food, AppCache.getCartAddress().location, chooseCartType,
                    new CartResultCallback2(this));
            // Re-reads the shop's food map after the reduce so the cart view matches it; a null
            // map leaves the view as it was.
            LinkedHashMap<String, Food> maps = CartManager.getShopFoods(content.outerAdapter.cartView.getAddCartBranchId());
            if(maps != null)
                content.outerAdapter.cartView.setCartFood(maps);

            // A null result, or a count of zero or less, means the food is no longer in the cart,
            // so the count text is cleared and the minus button and marker are hidden; in the
            // zero-or-less case the entry is also removed from the cart view's map by its food
            // key.
            if (food1 == null) {
                content.tvNum.setText("");
                content.ivReduce.setVisibility(View.GONE);
                content.mFoodLeft.setVisibility(View.GONE);
            } else {
                if (food1.count <= 0) {
                    content.outerAdapter.cartView.getCartFood().remove(CartManager.getFoodKey(food));
                    content.tvNum.setText("");
                    content.ivReduce.setVisibility(View.GONE);
                    content.mFoodLeft.setVisibility(View.GONE);
                } else {
                    content.tvNum.setText("" + food1.count);
                }
            }
            String num = food.itemMax;
            // itemMax is used only when it is all digits. The add button is shown again when the
            // food has left the cart, when the count is below the limit, or when the limit is 0.
            // For example, itemMax "3" with count 2 re-shows it, while count 3 does not.
            if (!TextUtils.isEmpty(num) && num.matches("\\d+")) {
                int foodNum = Integer.valueOf(num);
                if (food1 == null || (food1!=null&&food1.count < foodNum) || foodNum == 0) {
                    content.ivAdd.setVisibility(View.VISIBLE);
                }
            }
            content.outerAdapter.cartView.updateBottomView();
        } catch (Exception e) {
            LogUtils.logError(e,e.getMessage());
        }
    }

    @Override
    public void onLoginEoor() {
    }
}
