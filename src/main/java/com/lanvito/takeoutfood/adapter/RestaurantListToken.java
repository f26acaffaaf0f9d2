/*
 * Gson TypeToken that captures the generic List<H5Restaurant> type, kept with the ResListItem it
 * was built for.
 */
package com.lanvito.takeoutfood.adapter;

import com.google.gson.reflect.TypeToken;
import com.lanvito.takeoutfood.bean.H5Restaurant;

import java.util.List;

class RestaurantListToken extends TypeToken<List<H5Restaurant>> {
    final PmsH5Adapter.ResListItem resListItem;

    RestaurantListToken(PmsH5Adapter.ResListItem resListItem) {
        this.resListItem = resListItem;
    }
}
