/*
 * Handles a tap on a food row inside a cart card. It logs an analytics event naming the restaurant
 * and item, then either reloads the branch cart through the outer adapter when the cart type is 1,
 * or opens the online goods detail screen.
 */
package com.lanvito.takeoutfood.adapter;

import android.content.Intent;

import com.lanvito.takeoutfood.LanvitoApplication;
import com.lanvito.takeoutfood.adapter.base.LoadingListAdapter;
import com.lanvito.takeoutfood.bean.Cart;
import com.lanvito.takeoutfood.bean.Food;
import com.lanvito.takeoutfood.ui.activity.OnlineGoodDetail;
import com.umeng.analytics.MobclickAgent;

class CartItemClickListener2 implements LoadingListAdapter.OnItemClickListener {
    final MyResCartAdapter.MyResCartItem item;
    final Cart cart;

    CartItemClickListener2(MyResCartAdapter.MyResCartItem item, Cart cart) {
        this.item = item;
        this.cart = cart;
    }

    @Override
    public void onItemClickListener(Object aObj, int aInt) {
        // Taps on anything other than a Food are ignored.
        if (aObj instanceof Food) {
            Food food = (Food) aObj;
            MobclickAgent.onEvent(LanvitoApplication.getAppContext(), "HomeCart_ClickItem", food.restName + "+" + food.itemName);
            if (cart.cartType == 1) {
                item.outerAdapter.loadBranchCart(cart.branchId, false, food.itemId);
            } else {
                Intent intent = new Intent(item.context, OnlineGoodDetail.class);
                intent.putExtra("itemId", "" + food.itemId);
                intent.putExtra("branchId", "" + food.branchId);
                // The item type sent is the cart type minus one, so cart type 2 sends "1". Cart
                // type 1 never reaches this branch.
                intent.putExtra("itemType", "" + (cart.cartType - 1));
                item.context.startActivity(intent);
            }
        }
    }
}
