/*
 * Gson TypeToken that captures the nested generic type, an ArrayMap of String to LinkedHashMap of
 * String to Food, so it survives erasure during deserialization.
 */
package com.lanvito.takeoutfood.utils;

import android.util.ArrayMap;

import com.google.gson.reflect.TypeToken;
import com.lanvito.takeoutfood.bean.Food;

import java.util.LinkedHashMap;

class FoodMapTypeToken extends TypeToken<ArrayMap<String, LinkedHashMap<String, Food>>> {
}
