/*
 * Subclasses Gson's TypeToken for DicoverImage, so the type argument survives erasure and can be
 * handed to Gson when parsing.
 */
package com.lanvito.takeoutfood.ui.fragment.tab;

import com.google.gson.reflect.TypeToken;
import com.lanvito.takeoutfood.bean.DicoverImage;

class DiscoverImageTypeToken extends TypeToken<DicoverImage> {
    final DiscoveryFragment fragment;

    DiscoverImageTypeToken(DiscoveryFragment discoveryFragment) {
        this.fragment = discoveryFragment;
    }
}
