/*
 * Gson TypeToken subclass that captures DicoverImage as the target type for deserialization; it
 * also keeps a DiscoveryWebActivity reference.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.google.gson.reflect.TypeToken;
import com.lanvito.takeoutfood.bean.DicoverImage;

class DiscoverImageTypeToken extends TypeToken<DicoverImage> {
    final DiscoveryWebActivity activity;

    DiscoverImageTypeToken(DiscoveryWebActivity activity) {
        this.activity = activity;
    }
}
