/*
 * A TypeToken subclass that captures the generic type List<Food>, so Gson can deserialize JSON
 * into a list of foods.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.google.gson.reflect.TypeToken;
import com.lanvito.takeoutfood.bean.Food;

import java.util.List;

class FoodListTypeToken extends TypeToken<List<Food>> {

    final ChooseGiftsActivity activity;

    FoodListTypeToken(final ChooseGiftsActivity activity) {
        this.activity = activity;
    }
}
