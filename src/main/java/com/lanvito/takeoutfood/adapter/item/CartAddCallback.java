/*
 * Takes the CartManager add result for an AddCartLoginListener, puts the returned food map into
 * that row's cart view and redraws the whole details list so every row shows the new counts.
 */
package com.lanvito.takeoutfood.adapter.item;

import com.lanvito.takeoutfood.bean.Cart;
import com.lanvito.takeoutfood.bean.Food;
import com.lanvito.takeoutfood.listener.CartAddListener;

import java.util.LinkedHashMap;

class CartAddCallback implements CartAddListener {
    final AddCartLoginListener host;

    CartAddCallback(AddCartLoginListener host) {
        this.host = host;
    }

    @Override
    public void AddResult(Food food, boolean isUpdate, LinkedHashMap<String, Food> map, Cart carttotal) {
        host.contentItem.cartView.setCartFood(map);
        //这里的主要作用是为了，更新
        host.contentItem.adapter.notifyDataSetChanged();
    }
}
