/*
 * Click handler for a favourite restaurant row that asks the hosting screen to delete the
 * favourite by branchId. The host is found by testing the adapter's context. Only
 * MyFavouriteActivity also logs an analytics event, and any other context makes the click do
 * nothing.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;

import com.lanvito.takeoutfood.bean.Restaurant;
import com.lanvito.takeoutfood.ui.activity.MyFavouriteActivity;
import com.lanvito.takeoutfood.ui.activity.SearchFavoriteActivity;
import com.umeng.analytics.MobclickAgent;

class FavoriteDeleteClickListener implements View.OnClickListener {
    final MyFavouriteAdapter adapter;
    final Restaurant restaurant;

    FavoriteDeleteClickListener(MyFavouriteAdapter adapter, Restaurant restaurant) {
        this.adapter = adapter;
        this.restaurant = restaurant;
    }

    @Override
    public void onClick(View v) {
        if (adapter.context instanceof MyFavouriteActivity) {
            MobclickAgent.onEvent(adapter.context, "MyFav_Cancel");
            ((MyFavouriteActivity) adapter.context).deleteFavorite(restaurant.branchId);
        } else if (adapter.context instanceof SearchFavoriteActivity) {
            ((SearchFavoriteActivity) adapter.context).deleteFavorite(restaurant.branchId);
        }
    }
}
