/*
 * Applies a dish-detail reply to its DishDetailCallback's activity when run, binding the data on
 * success or toasting the message.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.bean.DishesResp;

/**
 * Processing food details
 */
class FoodDataRunnable implements Runnable {
    final DishesResp resp;
    final DishDetailCallback owner;

    FoodDataRunnable(DishDetailCallback thisRef, DishesResp dataResp) {
        this.owner = thisRef;
        this.resp = dataResp;
    }

    @Override
    public void run() {
        if (resp.errorCode == 0) {
            // foodData is assigned even when null, so a null reply clears any earlier dish.
            owner.activity.foodData = resp.data;
            if (owner.activity.foodData != null) {
                owner.activity.bindFood(owner.activity.foodData);
            }
        } else {
            owner.activity.toast(resp.message);
        }
    }
}
