/*
 * Gson type token for List<LaunchAdListResp.Data>, so JSON parsing keeps the element type that
 * erasure would otherwise lose.
 */
package com.lanvito.takeoutfood;

import com.google.gson.reflect.TypeToken;
import com.lanvito.takeoutfood.bean.resp.LaunchAdListResp;

import java.util.List;

class LaunchAdListType extends TypeToken<List<LaunchAdListResp.Data>> {
    final LanvitoApplication application;

    LaunchAdListType(LanvitoApplication application) {
        this.application = application;
    }
}
