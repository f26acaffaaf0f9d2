/*
 * Gson type token that captures List<RestMemo>, so a JSON array can be read into that generic list
 * type.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.google.gson.reflect.TypeToken;
import com.lanvito.takeoutfood.bean.RestMemo;

import java.util.List;

class RestMemoTypeToken extends TypeToken<List<RestMemo>>
{
    final MakeOrderActivity activity;

    RestMemoTypeToken(MakeOrderActivity activity)
    {
        super();
        this.activity = activity;
    }
}
