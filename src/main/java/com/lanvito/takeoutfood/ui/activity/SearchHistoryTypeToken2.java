/*
 * Gson type token that captures List<String>, so a JSON array can be read back as a list of
 * strings.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class SearchHistoryTypeToken2 extends TypeToken<List<String>>
{
    final SearchPackageActivity activity;

    SearchHistoryTypeToken2(SearchPackageActivity activity)
    {
        super();
        this.activity = activity;
    }
}
