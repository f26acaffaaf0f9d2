/*
 * Handles the dish-detail response fetched by FoodDetailLoginCallback. On errorCode 0 with data,
 * it opens FoodDetailDialogActivity for a result, passing the branch, cart branch, item, drink
 * flag and fetched detail as extras. Any other code shows the server's message as a toast.
 */
package com.lanvito.takeoutfood.adapter;

import android.content.Intent;

import com.lanvito.takeoutfood.bean.DishesResp;
import com.lanvito.takeoutfood.ui.activity.FoodDetailDialogActivity;
import com.lanvito.takeoutfood.utils.ResponseObserver;
import com.lanvito.takeoutfood.utils.ToastUtils;

import java.util.List;

class DishDetailCallback extends ResponseObserver<DishesResp> {
    final FoodDetailLoginCallback adapter;

    DishDetailCallback(FoodDetailLoginCallback adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSuccess(DishesResp dishesResp) {
        // A zero code with null data does nothing and shows no toast.
        if (dishesResp.errorCode == 0) {
            if (dishesResp.data != null) {
                List<String> choiceList = adapter.food.choiceList;//是否是拼盘菜
                Intent intent = new Intent(adapter.content.context, FoodDetailDialogActivity.class);
                intent.putExtra("branchId", adapter.content.outerAdapter.restaurant.branchId);
                intent.putExtra("branchType", adapter.content.outerAdapter.restaurant.branchType);
                intent.putExtra("addCartBranchId", adapter.content.outerAdapter.cartView.getAddCartBranchId());
                intent.putExtra("itemId", adapter.food.itemId);
                intent.putExtra("isDrinkPage", adapter.food.isDrink);
                intent.putExtra("foodDetail", dishesResp.data);
                // isCompoundDishes is true only when the food's choice list has at least one
                // entry; a null or empty list gives false.
                if (choiceList != null && choiceList.size() > 0) {
                    intent.putExtra("isCompoundDishes", true); // 是否有子菜单
                } else {
                    intent.putExtra("isCompoundDishes", false); // 是否有子菜单
                }
                // Started from the adapter's activity with request code 100, so that activity
                // receives the dialog's result.
                adapter.content.outerAdapter.activity.startActivityForResult(intent, 100);
            }
        } else {
            ToastUtils.show(dishesResp.message);
        }
    }
}
