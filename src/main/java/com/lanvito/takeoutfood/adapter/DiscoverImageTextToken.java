/*
 * Gson type token that carries DicoverImageAndText as the target type for deserialization and
 * keeps the text-and-image item it was created for.
 */
package com.lanvito.takeoutfood.adapter;

import com.google.gson.reflect.TypeToken;
import com.lanvito.takeoutfood.bean.DicoverImageAndText;

class DiscoverImageTextToken extends TypeToken<DicoverImageAndText> {

    final DiscoverAdapter.TextAndImageItem item;

    DiscoverImageTextToken(DiscoverAdapter.TextAndImageItem textAndImageItem) {
        this.item = textAndImageItem;
    }
}
