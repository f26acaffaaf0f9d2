/*
 * Handles the result of a cart change made from a my-cart row. When the returned map is non-empty,
 * it chooses the list to show from the returned cart, refreshes the row adapter with that list,
 * writes the new count for this row's food, and reports the list, box price and cart to the parent
 * adapter.
 */
package com.lanvito.takeoutfood.adapter;

import com.lanvito.takeoutfood.bean.Cart;
import com.lanvito.takeoutfood.bean.Food;
import com.lanvito.takeoutfood.listener.CartAddListener;
import com.lanvito.takeoutfood.utils.CartManager;
import com.lanvito.takeoutfood.utils.LocaleUtils;

import java.util.LinkedHashMap;

class MyCartAddResultCallback implements CartAddListener {
    final MyResCartItemAdapter.MyCartContent content;
    final Food food;

    MyCartAddResultCallback(MyResCartItemAdapter.MyCartContent content, Food food) {
        this.content = content;
        this.food = food;
    }

    @Override
    public void AddResult(Food newfood, boolean addFood, LinkedHashMap<String, Food> mapFood, Cart cart) {
        if(mapFood.size() > 0 ) {
                if (cart != null) {
                    // Outside cart type 1, foods is preferred and sherpaFoods is the fallback;
                    // when both are empty, the previous list stays.
                    if (cart.cartType != 1) {
                        if (!LocaleUtils.isEmptyList(cart.foods)) {
                            content.outerAdapter.foods = cart.foods;
                        } else if (!LocaleUtils.isEmptyList(cart.sherpaFoods)) {
                            content.outerAdapter.foods = cart.sherpaFoods;
                        }
                    } else {
                        // In cart type 1, expanded rows show sherpaFoods and collapsed rows show
                        // foods.
                        if (content.outerAdapter.expanded) {
                            content.outerAdapter.foods = cart.sherpaFoods;
                        } else {
                            content.outerAdapter.foods = cart.foods;
                        }
                    }
                }
            // The key is built from the food captured at construction rather than the food passed
            // in, and the items are replaced before the count text is written.
            Food itemFood =  mapFood.get(CartManager.getFoodKey(food));
            content.outerAdapter.replaceItems(content.outerAdapter.foods);
            content.tvNum.setText(""+itemFood.count);
            // Without a cart, the box price sent to the parent is 0.0.
            if(cart != null) {
                content.outerAdapter.parentAdapter.updateCartItem(content.outerAdapter.expanded, content.outerAdapter.groupIndex, content.outerAdapter.foods,cart.total_box_price, cart);
            }else {
                content.outerAdapter.parentAdapter.updateCartItem(content.outerAdapter.expanded, content.outerAdapter.groupIndex, content.outerAdapter.foods,0.0F, cart);
            }

        }


    }
}
