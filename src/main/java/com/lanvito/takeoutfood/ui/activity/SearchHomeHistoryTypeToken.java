/*
 * Subclassing TypeToken keeps the List<String> type argument at runtime, so Gson can parse a JSON
 * array into a string list.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class SearchHomeHistoryTypeToken extends TypeToken<List<String>> {
    final SearchHomeActivity activity;

    SearchHomeHistoryTypeToken(SearchHomeActivity activity) {
        this.activity = activity;
    }
}
