/*
 * Confirm-button handler of a dialog shown for one cart row. It lowers that food's quantity
 * through CartManager.reduceFood, then resyncs the cart view and adapter from the branch's stored
 * cart. It updates the row's count, price and minus button, and drops the entry when it reaches
 * zero. Finally it refreshes the cart view's bottom bar and the menu. The row, food and cart key
 * are fixed at construction.
 */
package com.lanvito.takeoutfood.adapter;

import android.text.TextUtils;
import android.view.View;

import com.lanvito.takeoutfood.bean.Food;
import com.lanvito.takeoutfood.utils.AppCache;
import com.lanvito.takeoutfood.utils.CartManager;
import com.lanvito.takeoutfood.utils.TextHelper;
import com.lanvito.takeoutfood.widget.PublicDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.LinkedHashMap;

class CartReduceClickListener extends PublicDialog.OnButtonClickListener {
    final Food food;
    final String cartKey;
    final CartAdapter.OnlineCartItem cartItem;

    CartReduceClickListener(CartAdapter.OnlineCartItem cartItem, Food food, String cartKey) {
        this.cartItem = cartItem;
        this.food = food;
        this.cartKey = cartKey;
    }

    @Override
    public void onRightClick() {
        MobclickAgent.onEvent(cartItem.context, "CartReduceFood");
        // Maps the restaurant's branchType for CartManager: 1 becomes 2, and any other value, e.g.
        // 0 or 3, becomes 1.
        int branchType = cartItem.cartAdapter.cartView.restaurant.branchType == 1 ? 2 : 1;
        Food reduceFood = CartManager.reduceFood(cartItem.cartAdapter.cartView.getAddCartBranchId(),
                cartItem.cartAdapter.cartView.getAddCartShrepasId(),
                cartItem.cartAdapter.cartFoodMap, food, AppCache.getCartAddress().location,
                branchType, new CartAddResultCallback(this));

        // Reads back the branch's stored cart after the reduction; a null result skips this
        // resync.
        LinkedHashMap<String, Food> mCart = CartManager.getShopFoods(cartItem.cartAdapter.cartView.getAddCartBranchId());

        if (mCart != null) {
            cartItem.cartAdapter.cartView.setCartFood(mCart);
            cartItem.cartAdapter.onCartChanged(mCart);
        }

        if (reduceFood != null) {
            if (reduceFood.count == 0) {
                cartItem.tvNum.setText("");
                cartItem.tvPrice.setText("¥0");
                cartItem.tvReduce.setVisibility(View.GONE);
                // Same as: no utensil, or this key isn't the utensil's itemId. So a zeroed
                // tableware row stays listed, while any other zeroed food is removed, the list is
                // rebuilt from the map and the map is stored for the branch.
                if ((cartItem.cartAdapter.utensil != null && !TextUtils.equals(cartKey, cartItem.cartAdapter.utensil.itemId))
                        || cartItem.cartAdapter.utensil == null) {
                    cartItem.cartAdapter.cartFoodMap.remove(cartKey);
                    cartItem.cartAdapter.setData(new ArrayList<>(cartItem.cartAdapter.cartFoodMap.values()));
                    CartManager.putShopFoods(cartItem.cartAdapter.cartView.getAddCartBranchId(), cartItem.cartAdapter.cartFoodMap);
                }
            } else {
                cartItem.tvNum.setText("" + reduceFood.count);
                cartItem.tvPrice.setText("¥" + TextHelper.formatDecimal(CartManager.getFoodTotalPrice(
                        reduceFood)));
            }
        } else {
            cartItem.tvNum.setText("");
            cartItem.tvReduce.setVisibility(View.GONE);
        }

        // An empty map closes the cart view; the lines below still push the map and refresh the
        // totals and menu.
        if (cartItem.cartAdapter.cartFoodMap.isEmpty()) {
            cartItem.cartAdapter.cartView.dismiss();
        }
        cartItem.cartAdapter.cartView.setCartFood(cartItem.cartAdapter.cartFoodMap);
        cartItem.cartAdapter.cartView.updateBottomView();
        cartItem.cartAdapter.cartView.refreshRestFood();
    }
}
