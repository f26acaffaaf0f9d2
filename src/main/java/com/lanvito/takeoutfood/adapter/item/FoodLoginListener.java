/*
 * Runs after login succeeds and opens the detail screen for one food. For a branchType 1
 * restaurant it starts OnlineGoodDetail directly with request code 207. Otherwise it fetches the
 * dish from the API behind the default loading dialog, and DishDetailCallback opens the dialog. A
 * failed login is ignored.
 */
package com.lanvito.takeoutfood.adapter.item;

import android.content.Intent;

import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.bean.Food;
import com.lanvito.takeoutfood.listener.LoginListener;
import com.lanvito.takeoutfood.ui.BaseActivity;
import com.lanvito.takeoutfood.ui.activity.OnlineGoodDetail;
import com.lanvito.takeoutfood.utils.RxTransformers;

class FoodLoginListener implements LoginListener {
    final RestDetilsContentItem contentItem;
    final Food food;

    FoodLoginListener(RestDetilsContentItem contentItem, Food food) {
        this.contentItem = contentItem;
        this.food = food;
    }

    @Override
    public void onLoginSucc() {
        if (contentItem.restaurant.branchType == 1) {
            Intent intent = new Intent(contentItem.context, OnlineGoodDetail.class);
            // The ids are sent as strings built by concatenation, so the receiver must read String
            // extras.
            intent.putExtra("itemId", food.itemId + "");
            intent.putExtra("branchId", food.branchId + "");
            intent.putExtra("itemType", "1");
            contentItem.activity.startActivityForResult(intent, 207);
        } else {
            ApiClient.getInstance().fetchDishes(contentItem.restaurant.branchId, food.itemId)
                    .compose(RxTransformers.withLoadingDialogDefault((BaseActivity)contentItem.activity))
                    .subscribe(new DishDetailCallback(this));
        }
    }

    @Override
    public void onLoginEoor() {

    }
}
