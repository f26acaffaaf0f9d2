/*
 * Gets the result of adding a food to the cart from an H5GoodListAdapter list item: it shows a
 * success toast only when result is true, and always hides the adapter's loading indicator.
 */
package com.lanvito.takeoutfood.adapter;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.Cart;
import com.lanvito.takeoutfood.bean.Food;
import com.lanvito.takeoutfood.listener.CartAddListener;
import com.lanvito.takeoutfood.utils.ToastUtils;

import java.util.LinkedHashMap;

class GoodAddResultCallback implements CartAddListener {
    GoodAddResultCallback(H5GoodListAdapter.ListItem item) {
        this.item = item;
    }

    @Override
    public void AddResult(Food food, boolean result, LinkedHashMap<String, Food> map, Cart cart) {
        if (result) {
            ToastUtils.show(item.context.getString(R.string.cart_add_success));
        }
        // Runs on both outcomes, so loading clears even when the add fails and no toast appears.
        item.adapter.hideLoading();
    }

    final H5GoodListAdapter.ListItem item;
}
