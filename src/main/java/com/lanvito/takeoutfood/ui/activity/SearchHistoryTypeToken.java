/*
 * Gson type token for a list of strings, which keeps the generic type available when parsing.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class SearchHistoryTypeToken extends TypeToken<List<String>> {

    final SearchFavoriteActivity activity;

    SearchHistoryTypeToken(SearchFavoriteActivity activity) {
        this.activity = activity;
    }
}
