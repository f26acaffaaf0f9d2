/*
 * Handles a click on a set-meal entry inside a search item. It records a Umeng
 * "SearchRestaurant_ClickDine" event carrying the meal name. It then opens PackageDetailActivity
 * with the meal id, the restaurant's branch id and a fromType of "6", started from the enclosing
 * item's context.
 */
package com.lanvito.takeoutfood.adapter;

import android.content.Intent;

import com.lanvito.takeoutfood.LanvitoApplication;
import com.lanvito.takeoutfood.adapter.base.LoadingListAdapter;
import com.lanvito.takeoutfood.bean.PackageDetail;
import com.lanvito.takeoutfood.bean.Restaurant;
import com.lanvito.takeoutfood.ui.activity.PackageDetailActivity;
import com.umeng.analytics.MobclickAgent;

class PackageClickListener implements LoadingListAdapter.OnItemClickListener<PackageDetail> {

	final SearchAdapter.ItemContent content;
	final Restaurant restaurant;

	PackageClickListener(SearchAdapter.ItemContent content, Restaurant restaurant) {
		this.content = content;
		this.restaurant = restaurant;
	}

	@Override
	public void onItemClickListener(PackageDetail data, int position) {
		MobclickAgent.onEvent(LanvitoApplication.getAppContext(), "SearchRestaurant_ClickDine", data.name);
		Intent intent = new Intent(content.context, PackageDetailActivity.class);
		intent.putExtra("setMealId", data.setMealId);
		intent.putExtra("branchId", restaurant.branchId);
		intent.putExtra("fromType", "6");
		content.context.startActivity(intent);
	}
}
