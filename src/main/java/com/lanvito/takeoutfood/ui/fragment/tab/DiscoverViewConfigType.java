/*
 * Captures DiscoverViewConfig as a Gson TypeToken; DiscoverResponseCallback passes its getType()
 * to JsonUtils.fromJson2 when parsing type "0" modules.
 */
package com.lanvito.takeoutfood.ui.fragment.tab;

import com.google.gson.reflect.TypeToken;
import com.lanvito.takeoutfood.bean.DiscoverViewConfig;

class DiscoverViewConfigType extends TypeToken<DiscoverViewConfig> {
    final DiscoverResponseCallback fragment;

    DiscoverViewConfigType(DiscoverResponseCallback fragment) {
        this.fragment = fragment;
    }

}
