/*
 * Runs CartManager.reduceFood for one food after login succeeds, then updates a SeeItemFoodAdapter
 * row to match the result: the count text, the ivReduce and mFoodLeft views, the add button and
 * the bottom cart bar. The shop's cart map is then read again from CartManager and pushed into the
 * adapter's cartView. The result listener, CartRefreshResultListener, replaces the adapter's cart
 * map and redraws every row. Any exception is logged and swallowed, so the row may be left partly
 * updated.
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

class CartAddLoginListener implements LoginListener {
    final SeeItemFoodAdapter.ItemContent content;
    final Food food;

    CartAddLoginListener(SeeItemFoodAdapter.ItemContent content, Food food) {
        this.content = content;
        this.food = food;
    }

    @Override
    public void onLoginSucc() {
        try {
            // len is 1 by default and 2 when the restaurant's branchType is 1. It is passed to
            // reduceFood unchanged.
            int len = 1;
            if (content.adapter.cartView.restaurant.branchType == 1) {
                len = 2;
            }
            Food _food = CartManager.reduceFood(content.adapter.cartView.getAddCartBranchId(), content.adapter.cartView.getAddCartShrepasId(), content.adapter.cartView.getCartFood(), food,
                    AppCache.getCartAddress().location, len, new CartRefreshResultListener(this));
            LinkedHashMap<String, Food> shopCart = CartManager.getShopFoods(content.adapter.cartView.getAddCartBranchId());
            if (shopCart != null) {
                content.adapter.cartView.setCartFood(shopCart);
            }
            // A null result, or a count of zero or less, means the food has no entry left. The
            // count text is blanked and the ivReduce and mFoodLeft views are hidden; at zero or
            // below, the food's key is also removed from the cart map.
            if (_food == null) {
                content.tvNum.setText("");
                content.ivReduce.setVisibility(View.GONE);
                content.mFoodLeft.setVisibility(View.GONE);
            } else {
                if (_food.count <= 0) {
                    content.adapter.cartView.getCartFood().remove(CartManager.getFoodKey(food));
                    content.tvNum.setText("");
                    content.ivReduce.setVisibility(View.GONE);
                    content.mFoodLeft.setVisibility(View.GONE);
                } else {
                    content.tvNum.setText("" + _food.count);
                }
            }
            String itemMax = food.itemMax;
            // itemMax is used only when it is all digits. For example, with itemMax "5", a count
            // of 4 shows the add button and a count of 5 leaves its visibility as it was. "0"
            // always shows it, and a digit string too large for int throws and is caught below.
            if (!TextUtils.isEmpty(itemMax) && itemMax.matches("\\d+")) {
                int max = Integer.valueOf(itemMax);
                // 如果购物车中有该菜品时，数量小于最大限购数，显示加号。
                if (_food == null || _food != null && _food.count < max
                        // 限购为0可以超过
                        || max == 0) {
                    content.ivAdd.setVisibility(View.VISIBLE);
                }
            }
            // 更新底部购物车栏
            content.adapter.cartView.updateBottomView();
        } catch (Exception e) {
            LogUtils.logError(e, e.getMessage());
        }
    }

    @Override
    public void onLoginEoor() {

    }
}
