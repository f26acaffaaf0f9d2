/*
 * Opens the package detail screen when a package in a search result row is clicked. The screen
 * gets the clicked package's setMealId and the branchId of the restaurant captured when the
 * listener was built.
 */
package com.lanvito.takeoutfood.adapter;

import android.content.Intent;

import com.lanvito.takeoutfood.adapter.base.LoadingListAdapter;
import com.lanvito.takeoutfood.bean.PackageDetail;
import com.lanvito.takeoutfood.bean.Restaurant;
import com.lanvito.takeoutfood.ui.activity.PackageDetailActivity;

class PackageDetailClickListener implements LoadingListAdapter.OnItemClickListener<PackageDetail> {
        final PackageSearchListAdapter.ListItem item;
        final Restaurant restaurant;

    PackageDetailClickListener(PackageSearchListAdapter.ListItem listItem, Restaurant restaurant) {
            this.item = listItem;
            this.restaurant = restaurant;
        }

        /**
         * The position argument is not read. The intent carries fixed fromType and External extras
         * alongside the two ids and is started from the row item's context.
         */
        @Override public void onItemClickListener(PackageDetail packageDetail, int position) {
            Intent intent = new Intent(item.context, PackageDetailActivity.class);
            intent.putExtra("setMealId", packageDetail.setMealId);
            intent.putExtra("branchId", restaurant.branchId);
            intent.putExtra("fromType", "5");
            intent.putExtra("External", "6 ");
            item.context.startActivity(intent);
        }
    }
