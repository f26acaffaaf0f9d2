/*
 * Subclasses Gson's TypeToken so that getType() yields DicoverText, for passing to JSON parsing
 * calls.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.google.gson.reflect.TypeToken;
import com.lanvito.takeoutfood.bean.DicoverText;

class DiscoverTextTypeToken extends TypeToken<DicoverText> {
    final DiscoveryWebActivity activity;

    DiscoverTextTypeToken(DiscoveryWebActivity discoveryWebActivity) {
        activity = discoveryWebActivity;
    }
}
