/*
 * Gson type token for DiscoverViewConfig that also keeps a reference to the DiscoveryWebCallback
 * passed to it.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.google.gson.reflect.TypeToken;
import com.lanvito.takeoutfood.bean.DiscoverViewConfig;

class DiscoverViewConfigTypeToken extends TypeToken<DiscoverViewConfig> {
    final DiscoveryWebCallback callback;
    DiscoverViewConfigTypeToken(final DiscoveryWebCallback callback) {
        this.callback = callback;
    }
}
