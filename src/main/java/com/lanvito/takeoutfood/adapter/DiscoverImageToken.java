/*
 * Gson type token for DicoverImage that keeps the image item view it was created from.
 */
package com.lanvito.takeoutfood.adapter;

import com.google.gson.reflect.TypeToken;
import com.lanvito.takeoutfood.bean.DicoverImage;

class DiscoverImageToken extends TypeToken<DicoverImage>{

    final DiscoverAdapter.ImageItemView view;

    DiscoverImageToken(DiscoverAdapter.ImageItemView view) {
        this.view = view;
    }
}
