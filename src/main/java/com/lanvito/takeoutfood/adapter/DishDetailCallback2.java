/*
 * Handles the dish-detail response that FoodClickLoginListener requests when the adapter's
 * branchType is not 1. On errorCode 0 with data present, it starts FoodDetailDialogActivity for a
 * result with request code 100. It passes the branch and cart-branch ids, branchType, the item id,
 * the drink flag, the fetched detail and whether the food is compound. Any other errorCode shows
 * the response message as a toast.
 */
package com.lanvito.takeoutfood.adapter;

import android.content.Intent;

import com.lanvito.takeoutfood.bean.DishesResp;
import com.lanvito.takeoutfood.ui.activity.FoodDetailDialogActivity;
import com.lanvito.takeoutfood.utils.ResponseObserver;
import com.lanvito.takeoutfood.utils.ToastUtils;

class DishDetailCallback2 extends ResponseObserver<DishesResp> {
    final FoodClickLoginListener owner;

    DishDetailCallback2(FoodClickLoginListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(DishesResp response) {
        // errorCode 0 with null data does nothing: no screen opens and no message is shown.
        if (response.errorCode == 0) {
            if (response.data != null) {
                // A food counts as compound only when its choiceList is non-null and non-empty.
                boolean isCompoundDishes = false;
                if (owner.food.choiceList != null && owner.food.choiceList.size() > 0) {
                    isCompoundDishes = true;
                }
                Intent intent = new Intent(owner.content.context, FoodDetailDialogActivity.class);
                intent.putExtra("branchId",
                        owner.content.adapter.restaurant.branchId);
                intent.putExtra("branchType",
                        owner.content.adapter.restaurant.branchType);
                intent.putExtra("addCartBranchId",
                        owner.content.adapter.cartView.getAddCartBranchId());
                intent.putExtra("itemId", owner.food.itemId);
                intent.putExtra("isDrinkPage", owner.food.isDrink);
                intent.putExtra("foodDetail", response.data);
                intent.putExtra("isCompoundDishes", isCompoundDishes);
                owner.content.adapter.activity.startActivityForResult(intent, 100);
            }
        } else {
            ToastUtils.show(response.message);
        }
    }
}
