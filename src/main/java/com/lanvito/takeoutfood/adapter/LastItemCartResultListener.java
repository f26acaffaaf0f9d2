/*
 * Cart callback for a LastFoodAdapter.RestDetilsLastItem that pushes the cart map from each add
 * result into the adapter's cart view. It then refreshes the adapter and its list adapter.
 */
package com.lanvito.takeoutfood.adapter;

import com.lanvito.takeoutfood.bean.Cart;
import com.lanvito.takeoutfood.bean.Food;
import com.lanvito.takeoutfood.listener.CartAddListener;

import java.util.LinkedHashMap;

class LastItemCartResultListener implements CartAddListener {
  final LastFoodAdapter.RestDetilsLastItem item;

  LastItemCartResultListener(LastFoodAdapter.RestDetilsLastItem lastItem) {
    this.item = lastItem;
  }

  /**
   * The isSuccess flag is not checked, so a failed add refreshes the views just as a successful
   * one does.
   */
  @Override public void AddResult(Food foodTemToCart, boolean isSuccess,
                                  LinkedHashMap<String, Food> linkedHashMap, Cart cart) {
    item.adapter.cartView.setCartFood(linkedHashMap);
    item.adapter.notifyDataSetChanged();
    item.adapter.listAdapter.notifyDataSetChanged();
  }
}
