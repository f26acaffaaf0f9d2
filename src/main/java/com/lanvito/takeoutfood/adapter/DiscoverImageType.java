/*
 * A Gson TypeToken that captures DicoverImage as the parse target; the held video item is only
 * stored.
 */
package com.lanvito.takeoutfood.adapter;

import com.google.gson.reflect.TypeToken;
import com.lanvito.takeoutfood.bean.DicoverImage;

//图集
class DiscoverImageType extends TypeToken<DicoverImage> {
    final DiscoverAdapter.VideoItem item;

    DiscoverImageType(DiscoverAdapter.VideoItem item) {
        this.item = item;
    }
}
