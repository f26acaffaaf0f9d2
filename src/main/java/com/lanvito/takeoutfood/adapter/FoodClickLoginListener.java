/*
 * Opens the detail screen for a tapped food once login succeeds, picking one of two paths by the
 * adapter's branchType. For branchType 1 it starts OnlineGoodDetail directly with request code
 * 207, with the ids turned into strings. Otherwise it fetches the dish from the API behind a
 * loading dialog, and DishDetailCallback2 opens FoodDetailDialogActivity with request code 100.
 */
package com.lanvito.takeoutfood.adapter;

import android.content.Intent;

import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.bean.Food;
import com.lanvito.takeoutfood.listener.LoginListener;
import com.lanvito.takeoutfood.ui.BaseActivity;
import com.lanvito.takeoutfood.ui.activity.OnlineGoodDetail;
import com.lanvito.takeoutfood.utils.RxTransformers;

class FoodClickLoginListener implements LoginListener {
    final SeeItemFoodAdapter.ItemContent content;
    final Food food;

    FoodClickLoginListener(SeeItemFoodAdapter.ItemContent content, Food food) {
        this.content = content;
        this.food = food;
    }

    @Override
    public void onLoginSucc() {
        if (content.adapter.branchType == 1) {
            Intent intent = new Intent(content.context, OnlineGoodDetail.class);
            intent.putExtra("itemId", "" + food.itemId);
            intent.putExtra("branchId", "" + food.branchId);
            intent.putExtra("itemType", "1");
            content.adapter.activity.startActivityForResult(intent, 207);
        } else {
            // The cast requires the adapter's activity to be a BaseActivity. This fetch uses the
            // restaurant's branchId, while the branchType 1 path above uses the food's own
            // branchId.
            ApiClient.getInstance()
                    .fetchDishes(content.adapter.restaurant.branchId, food.itemId)
                    .compose(RxTransformers.withLoadingDialogDefault((BaseActivity) content.adapter.activity))
                    .subscribe(new DishDetailCallback2(this));
        }
    }

    @Override
    public void onLoginEoor() {

    }
}
