/*
 * After login, opens the detail of a search-result food. When the adapter's branchType is 1 it
 * starts OnlineGoodDetail directly. Otherwise it fetches the dish from the API behind a loading
 * dialog and lets DishDetailCallback open the detail dialog. The error callback does nothing.
 */
package com.lanvito.takeoutfood.adapter;

import android.content.Intent;

import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.bean.DishesResp;
import com.lanvito.takeoutfood.bean.Food;
import com.lanvito.takeoutfood.listener.LoginListener;
import com.lanvito.takeoutfood.ui.BaseActivity;
import com.lanvito.takeoutfood.ui.activity.OnlineGoodDetail;
import com.lanvito.takeoutfood.utils.RxTransformers;

class FoodDetailLoginCallback implements LoginListener {
    final SearchRestFoodAdapter.ItemContent content;
    final Food food;

    FoodDetailLoginCallback(SearchRestFoodAdapter.ItemContent content, Food food) {
        this.content = content;
        this.food = food;
    }

    @Override
    public void onLoginSucc() {
        if (content.outerAdapter.branchType == 1) {
            //跳转线上商品真实详情页面
            Intent intent = new Intent(content.context, OnlineGoodDetail.class);
            // The ids are sent as strings on this path, and the result returns to the adapter's
            // activity under request code 207.
            intent.putExtra("itemId", "" + food.itemId);//商品id
            intent.putExtra("branchId", "" + food.branchId);//门店（超市）id
            intent.putExtra("itemType", "1");//商品类型 线上商品填1
            content.outerAdapter.activity.startActivityForResult(intent, 207);
        } else {
            // The adapter's activity must be a BaseActivity, because the loading-dialog
            // transformer is built from that cast.
            ApiClient.getInstance().fetchDishes(content.outerAdapter.restaurant.branchId, food.itemId)
                    .compose(RxTransformers.<DishesResp>withLoadingDialogDefault((BaseActivity) content.outerAdapter.activity))
                    .subscribe(new DishDetailCallback(this));
        }
    }

    @Override
    public void onLoginEoor() {

    }
}
