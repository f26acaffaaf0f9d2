/*
 * Adds a food to the cart once login succeeds. It hands the food together with the image and
 * thumbnail views to the row's ItemContent.addToCart. A login failure is ignored, so nothing is
 * added.
 */
package com.lanvito.takeoutfood.adapter;

import android.widget.ImageView;

import com.lanvito.takeoutfood.bean.Food;
import com.lanvito.takeoutfood.listener.LoginListener;

class FoodAnimateLoginListener implements LoginListener {
    final SeeItemFoodAdapter.ItemContent content;
    final Food food;
    final ImageView image;
    final ImageView thumbnail;

    FoodAnimateLoginListener(SeeItemFoodAdapter.ItemContent content, Food food, ImageView image, ImageView thumbnail) {
        this.content = content;
        this.food = food;
        this.image = image;
        this.thumbnail = thumbnail;
    }

    @Override
    public void onLoginSucc() {
        content.addToCart(food, image, thumbnail);

    }

    @Override
    public void onLoginEoor() {

    }
}
