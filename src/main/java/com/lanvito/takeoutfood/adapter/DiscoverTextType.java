/*
 * A Gson TypeToken that captures DicoverText as the parse target; the held text item is only
 * stored.
 */
package com.lanvito.takeoutfood.adapter;

import com.google.gson.reflect.TypeToken;
import com.lanvito.takeoutfood.bean.DicoverText;

//文字贴
class DiscoverTextType extends TypeToken<DicoverText> {
    final DiscoverAdapter.TextItem item;

    DiscoverTextType(DiscoverAdapter.TextItem item) {
        this.item = item;
    }
}
