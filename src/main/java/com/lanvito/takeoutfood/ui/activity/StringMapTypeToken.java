/*
 * Gson TypeToken for LinkedHashMap<String, String>; subclassing captures the generic type, so
 * parsed JSON keeps its entry order.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.google.gson.reflect.TypeToken;

import java.util.LinkedHashMap;

class StringMapTypeToken extends TypeToken<LinkedHashMap<String, String>> {
    final SearchAddressActivity activity;

     StringMapTypeToken(final SearchAddressActivity activity) {
        super();
        this.activity = activity;
    }
}
