/*
 * Gson type token for a list of launch-ad data entries, which keeps the generic element type
 * available when parsing.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.google.gson.reflect.TypeToken;
import com.lanvito.takeoutfood.bean.resp.LaunchAdListResp;

import java.util.List;

class LaunchAdTypeToken2 extends TypeToken<List<LaunchAdListResp.Data>> {
    final MainActivity activity;

    LaunchAdTypeToken2(MainActivity activity) {
        this.activity = activity;
    }
}
