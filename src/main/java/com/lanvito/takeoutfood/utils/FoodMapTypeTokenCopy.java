/*
 * Declares exactly the same captured generic type as FoodMapTypeToken, for use with Gson
 * deserialization.
 */
package com.lanvito.takeoutfood.utils;

import android.util.ArrayMap;

import com.google.gson.reflect.TypeToken;
import com.lanvito.takeoutfood.bean.Food;

import java.util.LinkedHashMap;

class FoodMapTypeTokenCopy extends TypeToken<ArrayMap<String, LinkedHashMap<String, Food>>> {
}
