/*
 * Callback reporting a cart change: the current food, a boolean add flag, the food map and the
 * cart.
 */
package com.lanvito.takeoutfood.listener;

import com.lanvito.takeoutfood.bean.Cart;
import com.lanvito.takeoutfood.bean.Food;

import java.util.LinkedHashMap;

public interface CartAddListener {

    void AddResult(Food currentfood, boolean add, LinkedHashMap<String, Food> foodListHashMap, Cart cart);
}
