/*
 * Captures DicoverText as a Gson TypeToken, so getType() gives the full generic Type that Gson
 * needs to deserialize one discovery text module.
 */
package com.lanvito.takeoutfood.ui.fragment.tab;

import com.google.gson.reflect.TypeToken;
import com.lanvito.takeoutfood.bean.DicoverText;

class DicoverTextType extends TypeToken<DicoverText> {
    final DiscoveryFragment fragment;

    DicoverTextType(DiscoveryFragment fragment) {
        this.fragment = fragment;
    }

}
