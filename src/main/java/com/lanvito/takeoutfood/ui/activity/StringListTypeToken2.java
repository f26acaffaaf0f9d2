/*
 * Gson TypeToken subclass that captures List<String> for reading a string list; it also holds a
 * SetMealSearchActivity reference.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * kw搜索集合.
 */
class StringListTypeToken2 extends TypeToken<List<String>> {

    final SetMealSearchActivity activity;

    StringListTypeToken2(SetMealSearchActivity setMealSearchActivity) {
        activity = setMealSearchActivity;
    }
}
