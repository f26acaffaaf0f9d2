/*
 * Resumes an add-to-cart that needed a login. Once login succeeds, it calls the row's addToCart
 * with the same food and the two image views captured at construction; the error callback does
 * nothing, so the add is not retried.
 */
package com.lanvito.takeoutfood.adapter;

import android.widget.ImageView;

import com.lanvito.takeoutfood.bean.Food;
import com.lanvito.takeoutfood.listener.LoginListener;

class LoginRetryCallback implements LoginListener {
    final SearchRestFoodAdapter.ItemContent content;
    final Food food;
    final ImageView imageView;
    final ImageView imageView1;

    LoginRetryCallback(SearchRestFoodAdapter.ItemContent content, Food food, ImageView imageView, ImageView imageView1) {
        this.content = content;
        this.food = food;
        this.imageView = imageView;
        this.imageView1 = imageView1;
    }

    @Override
    public void onLoginSucc() {
        content.addToCart(food, imageView, imageView1);
    }

    @Override
    public void onLoginEoor() {

    }
}
