/*
 * Carries the generic type List<String> for Gson, so a JSON array can be read back as a list of
 * strings.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class StringListTypeToken extends TypeToken<List<String>> {

    final SearchActivity activity;

    StringListTypeToken(SearchActivity activity) {
        this.activity = activity;
    }
}
