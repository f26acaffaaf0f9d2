/*
 * Applies a cart change made from a my-cart row. It picks which food list of the returned cart the
 * row adapter shows, updates the row's count, replaces the adapter's items, and passes the list,
 * box price and cart to the parent adapter. Nothing happens when the returned map is empty.
 */
package com.lanvito.takeoutfood.adapter;

import com.lanvito.takeoutfood.bean.Cart;
import com.lanvito.takeoutfood.bean.Food;
import com.lanvito.takeoutfood.listener.CartAddListener;
import com.lanvito.takeoutfood.utils.CartManager;
import com.lanvito.takeoutfood.utils.LocaleUtils;

import java.util.LinkedHashMap;

class MyCartAddCallback implements CartAddListener {
    final MyResCartItemAdapter.MyCartContent content;
    final Food food;

    MyCartAddCallback(MyResCartItemAdapter.MyCartContent content, Food food) {
        this.content = content;
        this.food = food;
    }

    @Override
    public void AddResult(Food food, boolean addFood, LinkedHashMap<String, Food> mapFood, Cart cart) {
        if(mapFood.size() > 0 ) {

            if (cart != null) {
                // For a cart type other than 1, the plain food list is used when it is non-empty,
                // with sherpaFoods as the fallback; if both are empty, the adapter keeps its
                // previous list.
                if (cart.cartType != 1) {
                    if (!LocaleUtils.isEmptyList(cart.foods)) {
                        content.outerAdapter.foods = cart.foods;
                    } else if (!LocaleUtils.isEmptyList(cart.sherpaFoods)) {
                        content.outerAdapter.foods = cart.sherpaFoods;
                    }
                } else {
                    // For cart type 1, the adapter's expanded flag picks the list: expanded shows
                    // sherpaFoods and collapsed shows foods, even when the chosen list is empty.
                    if (content.outerAdapter.expanded) {
                        content.outerAdapter.foods = cart.sherpaFoods;
                    } else {
                        content.outerAdapter.foods = cart.foods;
                    }
                }
            }
            // The count is looked up by this row's food key, so a food missing from the map leaves
            // the text as it was.
            Food itemFood =  mapFood.get(CartManager.getFoodKey(this.food));
            if(itemFood != null)
                content.tvNum.setText(""+itemFood.count);
            content.outerAdapter.replaceItems(content.outerAdapter.foods);
            // A null cart keeps the adapter's current list and sends the parent a box price of
            // 0.0.
            if(cart != null) {
                content.outerAdapter.parentAdapter.updateCartItem(content.outerAdapter.expanded, content.outerAdapter.groupIndex, content.outerAdapter.foods, cart.total_box_price, cart);
            }else {
                content.outerAdapter.parentAdapter.updateCartItem(content.outerAdapter.expanded, content.outerAdapter.groupIndex, content.outerAdapter.foods, 0.0F, cart);
            }

        }
    }
}
