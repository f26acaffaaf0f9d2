/*
 * Click handler for rows in a cart item's marquee list that ignores which row was tapped and
 * always opens the outer adapter's activity dialog, passing the captured list, the cart's branch
 * id and the cart itself.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;

import com.lanvito.takeoutfood.bean.Cart;
import com.xj.marqueeview.base.MultiItemTypeAdapter;

import java.util.List;

class CartItemClickListener3 implements MultiItemTypeAdapter.OnItemClickListener {

    final MyResCartAdapter.MyResCartItem item;
    final List list;
    final Cart cart;

    CartItemClickListener3(MyResCartAdapter.MyResCartItem item, List list, Cart cart) {
        this.item = item;
        this.list = list;
        this.cart = cart;
    }

    @Override
    public void onItemClick(int i, View view) {
        item.outerAdapter.showActivityDialog(list, cart.branchId, cart);
    }
}
