/*
 * Handles the dish detail reply for a food row. A successful reply with data opens
 * FoodDetailDialogActivity for a result, a reply with a non-zero errorCode shows its message as a
 * toast, and a successful reply without data does nothing. The extras come from the row's outer
 * adapter (restaurant, cart view, drink flag) and from the tapped food.
 */
package com.lanvito.takeoutfood.adapter;

import android.content.Intent;

import com.lanvito.takeoutfood.bean.DishesResp;
import com.lanvito.takeoutfood.bean.Food;
import com.lanvito.takeoutfood.ui.activity.FoodDetailDialogActivity;
import com.lanvito.takeoutfood.utils.ResponseObserver;
import com.lanvito.takeoutfood.utils.ToastUtils;

import java.util.List;

class DishDetailCallback3 extends ResponseObserver<DishesResp> {
    final Food food;
    DishDetailCallback3(LastFoodAdapter.RestDetilsLastItem item, Food food) {
        this.item = item;
        this.food = food;
    }

    @Override
    public void onSuccess(DishesResp dishesResp) {
        if (dishesResp.errorCode == 0) {
            if (dishesResp.data != null) {
                List<String> choiceList = food.choiceList;
                // A food counts as compound only when choiceList is non-null and has at least one
                // entry.
                boolean isCompoundDishes = choiceList != null && choiceList.size() > 0;
                Intent intent = new Intent(item.context, FoodDetailDialogActivity.class);
                intent.putExtra("branchId", item.outer.restaurant.branchId);
                intent.putExtra("branchType", item.outer.restaurant.branchType);
                intent.putExtra("addCartBranchId", item.outer.cartView.getAddCartBranchId());
                intent.putExtra("itemId", food.itemId);
                intent.putExtra("isDrinkPage", item.outer.isDrink);
                intent.putExtra("foodDetail", dishesResp.data);
                intent.putExtra("isCompoundDishes", isCompoundDishes);
                // Started from item.outer.activity, so the result comes back there under request
                // code 100.
                item.outer.activity.startActivityForResult(intent, 100);
            }
        } else {
            ToastUtils.show(dishesResp.message);
        }
    }

  final LastFoodAdapter.RestDetilsLastItem item;
}
