/*
 * Runnable that applies a dish-detail response to the activity reached through the
 * DishesDetailSuccessCallback owner: it ends loading, then stores and binds the food on errorCode
 * 0, or toasts the server message.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.bean.DishesResp;

/**
 * 菜品详情
 */
class DishesResultRunnable implements Runnable {

    final DishesDetailSuccessCallback owner;

    final DishesResp resp;

    DishesResultRunnable(DishesDetailSuccessCallback dishesDetailSuccessCallback, DishesResp dishesResp) {
        owner = dishesDetailSuccessCallback;
        resp = dishesResp;
    }

    @Override
    public void run() {
        owner.activity.showSuccess();
        if (resp.errorCode == 0) {
            owner.activity.foodData = resp.data;
            // foodData is assigned even when null, but binding runs only for a non-null dish.
            if (owner.activity.foodData != null) {
                owner.activity.bindFood(owner.activity.foodData);
            }
        } else {
            owner.activity.toast(resp.message);
        }
    }
}
