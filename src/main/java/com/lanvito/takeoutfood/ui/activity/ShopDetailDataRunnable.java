/*
 * Runnable that applies a dish reply to the activity of ShopDishesCallback. On errorCode 0 it
 * stores resp.data as foodData and binds it only when non-null; otherwise it toasts the server
 * message.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.bean.DishesResp;

class ShopDetailDataRunnable implements Runnable {
    final ShopDishesCallback host;
    final DishesResp resp;

    ShopDetailDataRunnable(ShopDishesCallback host, DishesResp resp) {
        this.host = host;
        this.resp = resp;
    }

    @Override
    public void run() {
        if (resp.errorCode == 0) {
            host.activity.foodData = resp.data;
            if (host.activity.foodData != null)
                host.activity.bindFoodData(host.activity.foodData);
        } else {
            host.activity.toast(resp.message);
        }
    }
}
