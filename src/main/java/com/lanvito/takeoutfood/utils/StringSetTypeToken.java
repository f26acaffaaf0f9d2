/*
 * Gson TypeToken subclass that captures the full generic type Set<String>, which a plain class
 * literal cannot express.
 */
package com.lanvito.takeoutfood.utils;

import com.google.gson.reflect.TypeToken;

import java.util.Set;

class StringSetTypeToken extends TypeToken<Set<String>> {
    final LocationHelper locationHelper;

    StringSetTypeToken(LocationHelper locationHelper) {
        this.locationHelper = locationHelper;
    }
}
