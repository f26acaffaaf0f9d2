/*
 * Handles a click on a food row inside a home cart card. It logs an analytics event tagged with
 * the restaurant and item names. It then either reloads that branch's cart through the outer
 * adapter or opens the online goods detail screen. Clicks on objects that are not Food are
 * ignored.
 */
package com.lanvito.takeoutfood.adapter;

import android.content.Intent;

import com.lanvito.takeoutfood.LanvitoApplication;
import com.lanvito.takeoutfood.adapter.base.LoadingListAdapter;
import com.lanvito.takeoutfood.bean.Cart;
import com.lanvito.takeoutfood.bean.Food;
import com.lanvito.takeoutfood.ui.activity.OnlineGoodDetail;
import com.umeng.analytics.MobclickAgent;

class CartItemClickListener implements LoadingListAdapter.OnItemClickListener {
    final MyResCartAdapter.MyResCartItem item;
    final Cart cart;

    CartItemClickListener(MyResCartAdapter.MyResCartItem item, Cart cart) {
        this.item = item;
        this.cart = cart;
    }

    @Override
    public void onItemClickListener(Object object, int position) {
        Intent intent;
        if (object instanceof Food) {
            Food food = (Food) object;
            MobclickAgent.onEvent(LanvitoApplication.getAppContext(), "HomeCart_ClickItem", food.restName + "+" + food.itemName);
            // Cart type 1 stays in the list and reloads the branch cart with the clicked item id.
            // Every other type opens the detail screen.
            if (cart.cartType == 1) {
                item.outerAdapter.loadBranchCart(cart.branchId, false, food.itemId);
            } else {
                intent = new Intent(item.context, OnlineGoodDetail.class);
                intent.putExtra("itemId", "" + food.itemId);
                intent.putExtra("branchId", "" + food.branchId);
                // The item type extra is the cart type minus one, so cart type 2 sends "1" and
                // type 3 sends "2". All three extras are sent as strings.
                intent.putExtra("itemType", "" + (cart.cartType - 1));
                item.context.startActivity(intent);
            }
        }
    }

}
