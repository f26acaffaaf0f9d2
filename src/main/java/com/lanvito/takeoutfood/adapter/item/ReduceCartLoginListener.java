/*
 * Runs after login succeeds: removes one unit of a food from the shop cart through CartManager,
 * then updates the row's count text, minus and plus buttons, the list and the cart's bottom view.
 * It shares the RestDetilsContentItem's cart view and views with the add path. It passes a
 * ReduceCartCallback that refreshes everything again when the reduce result arrives. A failed
 * login does nothing.
 */
package com.lanvito.takeoutfood.adapter.item;

import android.text.TextUtils;
import android.view.View;

import com.lanvito.takeoutfood.bean.Food;
import com.lanvito.takeoutfood.listener.LoginListener;
import com.lanvito.takeoutfood.utils.AppCache;
import com.lanvito.takeoutfood.utils.CartManager;

import java.util.LinkedHashMap;

class ReduceCartLoginListener implements LoginListener {

    final RestDetilsContentItem contentItem;
    final Food food;
    /**
     * Key of this food in the cart view's food map; the entry is removed once the count reaches
     * zero.
     */
    final String cartKey;

    ReduceCartLoginListener(RestDetilsContentItem contentItem, Food food, String cartKey) {
        this.contentItem = contentItem;
        this.food = food;
        this.cartKey = cartKey;
    }

    @Override
    public void onLoginSucc() {
        int type = 1;
        if (contentItem.restaurant.branchType == 1) {
            type = 2;
        }
        Food updateFood = CartManager.reduceFood(contentItem.cartView.getAddCartBranchId(), contentItem.cartView.getAddCartShrepasId(), contentItem.cartView.getCartFood(),
                food, AppCache.getCartAddress().location, type, new ReduceCartCallback(this));
        // Unlike the add path, an empty map is also written back, so the cart view empties when
        // the last item goes.
        LinkedHashMap<String, Food> shopFoods = CartManager.getShopFoods(contentItem.cartView.getAddCartBranchId());
        if (shopFoods != null) {
            contentItem.cartView.setCartFood(shopFoods);
        }

        // A null result, or a count of 0 or below, means the food has left the cart. The number is
        // blanked and the minus button hidden.
        if (updateFood == null) {
            contentItem.tvNum.setText("");
            contentItem.ivReduce.setVisibility(View.GONE);
        } else {
            int count = updateFood.count;
            if (count <= 0) {
                contentItem.cartView.getCartFood().remove(cartKey);
                contentItem.tvNum.setText("");
                contentItem.ivReduce.setVisibility(View.GONE);
            } else {
                contentItem.tvNum.setText(count + "");
            }
        }

        String itemMax = food.itemMax;
        // After a reduce, the plus button returns when the limit allows it. For example, itemMax
        // "3" with the count now 2 shows it, and so does itemMax "0". A non-numeric itemMax leaves
        // the button as it was.
        if (!TextUtils.isEmpty(itemMax) && itemMax.matches("\\d+")) {
            int max = Integer.valueOf(itemMax);
            if (updateFood == null) {
                contentItem.ivAdd.setVisibility(View.VISIBLE);
            } else {
                if (updateFood.count < max || max == 0) {
                    contentItem.ivAdd.setVisibility(View.VISIBLE);
                }
            }
        }

        contentItem.adapter.notifyDataSetChanged();
        // The bottom view is refreshed last, so it reflects the map set above.
        contentItem.cartView.updateBottomView();
    }

    @Override
    public void onLoginEoor() {

    }
}
