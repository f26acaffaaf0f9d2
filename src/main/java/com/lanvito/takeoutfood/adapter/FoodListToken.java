/*
 * Gson TypeToken that captures the generic List<H5Food> type, kept with the FoodItem it was built
 * for.
 */
package com.lanvito.takeoutfood.adapter;

import com.google.gson.reflect.TypeToken;
import com.lanvito.takeoutfood.bean.H5Food;

import java.util.List;

class FoodListToken extends TypeToken<List<H5Food>> {
    final PmsH5Adapter.FoodItem foodItem;

    FoodListToken(PmsH5Adapter.FoodItem foodItem) {
        this.foodItem = foodItem;
    }
}
